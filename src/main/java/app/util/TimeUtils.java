package app.util;

public class TimeUtils {

    /** Seconds as 时长, e.g. "5400" → "1小时30分0秒", "75" → "1分15秒". */
    public static String formatDuration(String seconds) {
        long s = Long.parseLong(seconds);
        return (s >= 3600 ? s / 3600 + "小时" : "") + (s >= 60 ? s % 3600 / 60 + "分" : "") + s % 60 + "秒";
    }
}
