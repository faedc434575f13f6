/*
 * Turns numbers into short display strings. Each method picks a magnitude band by comparing the
 * value to fixed thresholds, divides by that band's base and appends a suffix, and
 * FixedDecimalFormatter does the rounding and the trailing-zero trimming. The localized methods
 * read the stored language code from the application prefs and switch to 万, 亿 and 兆 bands for CN,
 * TW and HK. A value that matches no band, such as NaN, yields an empty string.
 */
package app.format;

import com.caltalor.androidapp.base.MyApplication;

public class CompactNumberFormatter {
    /**
     *  格式化en
     */
    public static String formatCountEn(double count) {
        String ret = "";
        // Negative numbers also land in this first band, so -5000 prints as "-5000" with no
        // suffix.
        if (count < 1000) {
            ret = FixedDecimalFormatter.formatFixed1(count);
        } else if (count >= 1000 && count < 1000000) {
            // The K band keeps one decimal, so 1500 gives 1.5 and prints "1.5K".
            ret = FixedDecimalFormatter.formatFixed1(count / 1000) + "K";
        } else if (count >= 1000000 && count < 1000000000) {
            // Example: 1234567 / 1000000 = 1.234567, which formatFixed2 rounds to "1.23", giving
            // "1.23M".
            ret = FixedDecimalFormatter.formatFixed2(count / 1000000) + "M";
        } else if (count >= 1000000000 && count < 9.99999995904E11) {
            ret = FixedDecimalFormatter.formatFixed2(count / 1000000000) + "B";
        } else if (count >= 9.99999995904E11 && count < 9.99999986991104E14) {
            ret = FixedDecimalFormatter.formatFixed2(count / 9.99999995904E11) + "T";
        } else if (count >= 9.99999986991104E14) {
            ret = FixedDecimalFormatter.formatFixed2(count / 9.99999986991104E14) + "P";
        }
        return ret;
    }

    /**
     *  格式化短en
     */
    public static String formatCountShortEn(double count) {
        String ret = "";
        if (count < 1000) {
            // Uses the same bands as formatCountEn, but every step truncates toward negative
            // infinity instead of rounding. For example, 1999 gives 1.999, which is floored to
            // "1.9K", whereas formatCountEn gives "2K".
            ret = FixedDecimalFormatter.formatFloorFixed1(count);
        } else if (count >= 1000 && count < 1000000) {
            ret = FixedDecimalFormatter.formatFloorFixed1(count / 1000) + "K";
        } else if (count >= 1000000 && count < 1000000000) {
            ret = FixedDecimalFormatter.formatFloorFixed2(count / 1000000) + "M";
        } else if (count >= 1000000000 && count < 9.99999995904E11) {
            ret = FixedDecimalFormatter.formatFloorFixed2(count / 1000000000) + "B";
        } else if (count >= 9.99999995904E11 && count < 9.99999986991104E14) {
            ret = FixedDecimalFormatter.formatFloorFixed2(count / 9.99999995904E11) + "T";
        } else if (count >= 9.99999986991104E14) {
            ret = FixedDecimalFormatter.formatFloorFixed2(count / 9.99999986991104E14) + "P";
        }
        return ret;
    }

    /**
     *  格式化多语
     */
    public static String formatCountLocalized(double count) {
        String ret = "";

        // The code is read from preferences on every call, so a language change affects the next
        // format call.
        String countryCode = MyApplication.getInstance().getPrefs().getLanguage();
        // Any code other than CN, TW or HK uses the K/M/B/T/P bands with two decimals throughout,
        // so 1500 gives "1.5K".
        if (!countryCode.equals("CN") && !countryCode.equals("TW") && !countryCode.equals("HK")) {
            if (count < 1000) {
                ret = FixedDecimalFormatter.formatFixed2(count);
            } else if (count >= 1000 && count < 1000000) {
                ret = FixedDecimalFormatter.formatFixed2(count / 1000) + "K";
            } else if (count >= 1000000 && count < 1000000000) {
                ret = FixedDecimalFormatter.formatFixed2(count / 1000000) + "M";
            } else if (count >= 1000000000 && count < 9.99999995904E11) {
                ret = FixedDecimalFormatter.formatFixed2(count / 1000000000) + "B";
            } else if (count >= 9.99999995904E11 && count < 9.99999986991104E14) {
                ret = FixedDecimalFormatter.formatFixed2(count / 9.99999995904E11) + "T";
            } else if (count >= 9.99999986991104E14) {
                ret = FixedDecimalFormatter.formatFixed2(count / 9.99999986991104E14) + "P";
            }
        } else {
            // The 万 band divides by 10000 and the 亿 band by 100000000. For example, 123456 gives
            // 12.3456, which formatFixed2 rounds to "12.35万".
            if (count < 10000) {
                ret = FixedDecimalFormatter.formatFixed2(count);
            } else if (count >= 10000 && count < 100000000) {
                ret = FixedDecimalFormatter.formatFixed2(count / 10000) + "万";
            } else if (count >= 100000000 && count < 9.99999995904E11) {
                // The 亿 and 兆 bands drop to one decimal, so 250000000 gives "2.5亿".
                ret = FixedDecimalFormatter.formatFixed1(count / 100000000) + "亿";
            } else if (count >= 9.99999995904E11) {
                ret = FixedDecimalFormatter.formatFixed1(count / 9.99999995904E11) + "兆";
            }
        }

        return ret;
    }

    /**
     *  格式化价格多语
     */
    public static String formatPriceLocalized(double count) {
        String ret = "";

        String countryCode = MyApplication.getInstance().getPrefs().getLanguage();
        if (!countryCode.equals("CN") && !countryCode.equals("TW") && !countryCode.equals("HK")) {
            // Prices below 1 keep more precision. Below 0.0001 nine decimals are used, so
            // 0.00001234 prints as "0.00001234" after trimming; between 0.0001 and 1 four decimals
            // are used, so 0.123456 gives "0.1235". Negative prices also take the nine-decimal
            // branch.
            if (count < 0.0001) {
                ret = FixedDecimalFormatter.formatFixed9(count);
            } else if (count >= 0.0001 && count < 1) {
                ret = FixedDecimalFormatter.formatFixed4(count);
            } else if (count >= 1 && count < 10000) {
                // Plain values up to 10000 keep one decimal, so 9999 prints "9999". 10000 is the
                // first value to reach the K branch below, giving "10K".
                ret = FixedDecimalFormatter.formatFixed1(count);
            } else if (count >= 1000 && count < 1000000) {
                ret = FixedDecimalFormatter.formatFixed1(count / 1000) + "K";
            } else if (count >= 1000000 && count < 1000000000) {
                ret = FixedDecimalFormatter.formatFixed2(count / 1000000) + "M";
            } else if (count >= 1000000000 && count < 9.99999995904E11) {
                ret = FixedDecimalFormatter.formatFixed2(count / 1000000000) + "B";
            } else if (count >= 9.99999995904E11 && count < 9.99999986991104E14) {
                ret = FixedDecimalFormatter.formatFixed2(count / 9.99999995904E11) + "T";
            } else if (count >= 9.99999986991104E14) {
                ret = FixedDecimalFormatter.formatFixed2(count / 9.99999986991104E14) + "P";
            }
        } else {
            if (count < 0.0001) {
                ret = FixedDecimalFormatter.formatFixed9(count);
            } else if (count >= 0.0001 && count < 1) {
                ret = FixedDecimalFormatter.formatFixed4(count);
            } else if (count >= 1 && count < 10000) {
                // The Chinese branch shows values from 1 to 10000 with two decimals and switches
                // to 万 at 10000.
                ret = FixedDecimalFormatter.formatFixed2(count);
            } else if (count >= 10000 && count < 100000000) {
                ret = FixedDecimalFormatter.formatFixed2(count / 10000) + "万";
            } else if (count >= 100000000 && count < 9.99999995904E11) {
                ret = FixedDecimalFormatter.formatFixed1(count / 100000000) + "亿";
            } else if (count >= 9.99999995904E11) {
                ret = FixedDecimalFormatter.formatFixed1(count / 9.99999995904E11) + "兆";
            }
        }

        return ret;
    }

}
