/*
 * Contract for loggers that can report their LogConfig through getConfig.
 */
package app.log;

public interface Logger {
    LogConfig getConfig();
}
