/*
 * Holds one static LoggerImpl, created when the class loads, and exposes its configuration through
 * getConfig.
 */
package app.log;

public final class Log {
    public static final Logger logger;

    public static LogConfig getConfig() {
        return logger.getConfig();
    }

    // Does nothing.
    public static void log(String message, Object... args) {
    }

    static {
        logger = new LoggerImpl();
    }

}
