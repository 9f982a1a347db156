package app.core.common.util;

import app.util.TimeUtils;

/**
 * Trip figures as the device reports them (seconds, millilitres, metres) with their units.
 */
public class TripFormatUtils {

    /** Seconds, e.g. "5400" → "1小时30分0秒". */
    public static CharSequence formatDuration(String seconds) {
        return TimeUtils.formatDuration(seconds);
    }

    /** Millilitres in litres, e.g. "8000" → "8L". */
    public static CharSequence formatFuel(String millilitres) {
        return NumberFormatUtils.format(Double.parseDouble(millilitres) / 1000) + "L";
    }

    /** Metres in kilometres, e.g. "100000" → "100km". */
    public static CharSequence formatDistance(String metres) {
        return NumberFormatUtils.format(Double.parseDouble(metres) / 1000) + "km";
    }
}
