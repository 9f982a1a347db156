package app.core.common.util;

import java.text.DecimalFormat;

public class NumberFormatUtils {

    /** At most two decimals, no trailing zeros: 8.0 → "8", 7.256 → "7.26". */
    public static String format(double value) {
        return new DecimalFormat("0.##").format(value);
    }
}
