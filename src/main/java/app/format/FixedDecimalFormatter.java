/*
 * Formats doubles with a fixed number of decimals in the English locale, so the separator is
 * always a dot. It then trims trailing zeros and any bare dot left behind. The Floor variants
 * truncate toward negative infinity before formatting instead of letting String.format round.
 */
package app.format;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class FixedDecimalFormatter {
    public static String formatFixed9(double val) {
        String ret = String.format(Locale.ENGLISH, "%.9f", val);
        // The dot check skips trimming for output without a dot, such as "NaN" or "Infinity".
        if (ret.indexOf(".") > 0) {
            // The $ anchor makes the lazy 0+? take the whole run of trailing zeros, and the run
            // stops at the dot. So "100.0" becomes "100." and then "100" on the next line, while
            // "2.50" becomes "2.5".
            ret = ret.replaceAll("0+?$", "");
            ret = ret.replaceAll("[.]$", "");
        }
        return ret;
    }

    public static String formatFixed5(double val) {
        String ret = String.format(Locale.ENGLISH, "%.5f", val);
        if (ret.indexOf(".") > 0) {
            ret = ret.replaceAll("0+?$", "");
            ret = ret.replaceAll("[.]$", "");
        }
        return ret;
    }

    public static String formatFixed4(double val) {
        String ret = String.format(Locale.ENGLISH, "%.4f", val);
        if (ret.indexOf(".") > 0) {
            ret = ret.replaceAll("0+?$", "");
            ret = ret.replaceAll("[.]$", "");
        }
        return ret;
    }

    public static String formatFixed1(double val) {
        String ret = String.format(Locale.ENGLISH, "%.1f", val);
        if (ret.indexOf(".") > 0) {
            ret = ret.replaceAll("0+?$", "");
            ret = ret.replaceAll("[.]$", "");
        }
        return ret;
    }
    public static String formatFloorFixed1(double val) {
        // Scaling by 10 and flooring drops the second decimal: 1.99 becomes 19.9, is floored to 19
        // and gives 1.9. For negatives it moves away from zero, so -1.23 gives -1.3.
        val = (Math.floor(val * 10) / 10);
        String ret = String.format(Locale.ENGLISH, "%.1f", val);
        if (ret.indexOf(".") > 0) {
            ret = ret.replaceAll("0+?$", "");
            ret = ret.replaceAll("[.]$", "");
        }
        return ret;
    }

    public static String formatFixed20(double val) {
        String ret = String.format(Locale.ENGLISH, "%.20f", val);
        if (ret.indexOf(".") > 0) {
            ret = ret.replaceAll("0+?$", "");
            ret = ret.replaceAll("[.]$", "");
        }
        return ret;
    }

    public static String formatFixed3(double val) {
        String ret = String.format(Locale.ENGLISH, "%.3f", val);
        if (ret.indexOf(".") > 0) {
            ret = ret.replaceAll("0+?$", "");
            ret = ret.replaceAll("[.]$", "");
        }
        return ret;
    }

    public static String formatFixed2(double val) {
        String ret = String.format(Locale.ENGLISH, "%.2f", val);
        if (ret.indexOf(".") > 0) {
            ret = ret.replaceAll("0+?$", "");
            ret = ret.replaceAll("[.]$", "");
        }
        return ret;
    }
    /**
     * Rounds toward negative infinity at two decimals, so 1.239 gives "1.23" and -0.291 gives
     * -0.30, printed as "-0.3".
     */
    public static String formatFloorFixed2(double val){
        // Floored in decimal, since val * 100 in binary can fall just under a whole number
        // (0.29 * 100 gives 28.999999999999996).
        val = BigDecimal.valueOf(val).setScale(2, RoundingMode.FLOOR).doubleValue();
        String ret = String.format(Locale.ENGLISH, "%.2f", val);
        if (ret.indexOf(".") > 0) {
            ret = ret.replaceAll("0+?$", "");
            ret = ret.replaceAll("[.]$", "");
        }
        return ret;
    }

}
