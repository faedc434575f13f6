/*
 * Formats numbers for display, using grouping separators and symbols from the default locale.
 */
package app.format;

import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public class NumberFormatter {
    public static String formatDecimal(double num) {
        String ret = "";
        // Magnitudes of at least 1 get no decimals when whole and exactly two otherwise, so 1234.5
        // gives "1,234.50". Values strictly between -1 and 1 go to formatFixed2, so 0.5 gives
        // "0.5".
        if (num >= 1 || num <= -1) {
            if (num % 1 == 0) {
                ret = new DecimalFormat("#,###").format(num);
            } else {
                ret = new DecimalFormat("#,###.00").format(num);
            }
        } else {
            ret = FixedDecimalFormatter.formatFixed2(num);
        }
        return ret;
    }
}
