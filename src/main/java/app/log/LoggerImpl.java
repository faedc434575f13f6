/*
 * Logger whose getConfig returns one shared LogConfig for every instance. It keeps a StringBuilder
 * per instance and reads the system line separator once, when the class loads.
 */
package app.log;

public final class LoggerImpl implements Logger {
    /**
     * Built once when the class loads, so CommonUtil's log flag and app name are captured at that
     * moment.
     */
    public final static LogConfig defaultConfig = new LogConfig();
    public StringBuilder buffer;
    public static String lineSeparator;

    public LoggerImpl() {
        this.buffer = new StringBuilder();
    }

    @Override
    public LogConfig getConfig() {
        return defaultConfig;
    }

    static {
        lineSeparator = System.getProperty("line.separator");
    }

}
