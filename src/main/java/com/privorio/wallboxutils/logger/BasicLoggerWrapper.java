package com.privorio.wallboxutils.logger;

/**
 * Common logging surface; message is a format string and args fill its specifiers. Both the
 * untagged logger and tagged loggers implement it.
 */
public interface BasicLoggerWrapper {

    /**
     * Log a message at the DEBUG level info.
     *
     * @param message The message you would like formatted and logged.
     * @param args    Arguments referenced by format specifiers in `message`.
     */
    void debug(String message, Object... args);

    /**
     * Log a message at the ERROR level severity, including the stack trace of any passed `Throwable`.
     *
     * @param t       Accepts a Throwable object, and will include the stack trace.
     * @param message Message The message you would like formatted and logged
     * @param args    Arguments referenced by format specifiers in `message`.
     */
    void error(Throwable t, String message, Object... args);

    /**
     * Log a message at the INFO level severity.
     *
     * @param message The message you would like formatted and logged.
     * @param args    Arguments referenced by format specifiers in `message`.
     */
    void info(String message, Object... args);

    /**
     * Log a message at the VERBOSE level severity.
     *
     * @param message The message you would like formatted and logged.
     * @param args    Arguments referenced by format specifiers in `message`.
     */
    void verbose(String message, Object... args);

    /**
     * Log a message at the WARNING level severity.
     *
     * @param message The message you would like formatted and logged.
     * @param args    Arguments referenced by format specifiers in `message`.
     */
    void warning(String message, Object... args);
}
