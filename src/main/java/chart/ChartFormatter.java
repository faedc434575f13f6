/*
 * Builds JavaScript formatter functions as strings. unitFormat declares a helper that shortens a
 * number by the language's two unit sizes, and the other methods wrap that helper and a body in an
 * anonymous function.
 */
package chart;

/**
 * Formatter functions (JavaScript source) for the charts. Numbers are shortened with the units of
 * the app's language: 万/亿 for CN, 萬/億 for TW, K/M/B otherwise.
 */
public class ChartFormatter {

    public static String unitFormat(String language) {
        String[] units = "CN".equals(language) ? new String[]{"1e8", "亿", "1e4", "万"}
                : "TW".equals(language) ? new String[]{"1e8", "億", "1e4", "萬"}
                : new String[]{"1e6", "M", "1e3", "K"};
        // Example for CN: 250000 gives 25.00万, and 5000 gives 5000.00 because it is under both
        // sizes. With K/M, 1500 gives 1.50K.
        return "function unitFormat(v) { var a = Math.abs(v);"
                + " return a >= " + units[0] + " ? (v / " + units[0] + ").toFixed(2) + '" + units[1] + "'"
                + " : a >= " + units[2] + " ? (v / " + units[2] + ").toFixed(2) + '" + units[3] + "'"
                + " : Number(v).toFixed(2); }\n";
    }

    public static String tooltipFormatter(String language, String body) {
        return "function () {\n" + unitFormat(language) + body + "\n}";
    }

    public static String axisFormatter(String language) {
        return labelFormatter(language, "");
    }

    public static String labelFormatter(String language, String suffix) {
        // The function reads this.value, so its caller must bind this to an object with a value
        // property. suffix lands inside a single-quoted JS string.
        return tooltipFormatter(language, "return unitFormat(this.value) + '" + suffix + "';");
    }
}
