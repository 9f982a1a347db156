/*
 * Turns date strings into epoch milliseconds, using the device's default time zone.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒; 只有日期的(如 "2024-3-5")按当天零点。
     */
    public static long parseTime(String time) {
        // Any colon selects the full pattern. So "2024-03-05 08:30", which has no seconds, fails
        // to parse, while "2024-3-5" becomes midnight of that day.
        return Long.parseLong(dateToTimestamp(time, time.contains(":") ? "" : "yyyy-MM-dd"));
    }

    /**
     * 按 pattern(空则 "yyyy-MM-dd HH:mm:ss")解析, 返回毫秒数的字符串。
     */
    public static String dateToTimestamp(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern.isEmpty() ? "yyyy-MM-dd HH:mm:ss" : pattern, Locale.CHINA)
                    .parse(date).getTime());
        } catch (ParseException e) {
            // Unparsable text comes out as IllegalArgumentException, which wraps the
            // ParseException.
            throw new IllegalArgumentException(e);
        }
    }
}
