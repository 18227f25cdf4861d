/*
 * Abstract logging contract with four severity levels that takes either a plain message or a
 * format string with arguments.
 */
package unnamed;

public abstract class Logger5 {
    public enum LogLevel {
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }

    public abstract void log(LogLevel level, String message);

    public abstract void logFormat(LogLevel level, String format, Object... args);
}
