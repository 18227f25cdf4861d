package com.privorio.wallboxutils.logger;

import java.util.Arrays;

/**
 * Use as an access point for logging.
 */
public final class PrivorioLog {
    /**
     * Single shared access point; the private constructor prevents other instances.
     */
    public static final PrivorioLog INSTANCE = new PrivorioLog();

    private PrivorioLog() { }

    /**
     * Log a message at the DEBUG level info.
     *
     * @param message The message you would like formatted and logged.
     * @param args    Arguments referenced by format specifiers in `message`.
     */
    public static void debug(String message, Object... args) {
        PrivorioLogInstance privorioLogInstance = PrivorioLogInstance.INSTANCE;
        // Messages logged before PrivorioLogInstance is initialised are dropped silently rather
        // than failing.
        if (privorioLogInstance.isInit()) {
            privorioLogInstance.getLogger().debug(message, Arrays.copyOf(args, args.length));
        }
    }

    /**
     * Log a message at the ERROR level severity, including the stack trace of any passed `Throwable`.
     *
     * @param t       Accepts a Throwable object, and will include the stack trace.
     * @param message Message The message you would like formatted and logged
     * @param args    Arguments referenced by format specifiers in `message`.
     */
    public static void error(Throwable t, String message, Object... args) {
        PrivorioLogInstance privorioLogInstance = PrivorioLogInstance.INSTANCE;
        if (privorioLogInstance.isInit()) {
            privorioLogInstance.getLogger().error(t, message, Arrays.copyOf(args, args.length));
        }
    }

    /**
     * Log a message at the INFO level severity.
     *
     * @param message The message you would like formatted and logged.
     * @param args    Arguments referenced by format specifiers in `message`.
     */
    public static void info(String message, Object... args) {
        PrivorioLogInstance privorioLogInstance = PrivorioLogInstance.INSTANCE;
        if (privorioLogInstance.isInit()) {
            privorioLogInstance.getLogger().info(message, Arrays.copyOf(args, args.length));
        }
    }

    /**
     * Creates a log with a custom tag.
     *
     * @param tag Tag String
     * @return a log with a custom tag.
     */
    public static BasicLoggerWrapper tag(String tag) {
        // Unlike the level methods, this skips the isInit check and calls getLogger directly, so
        // its behaviour before initialisation depends on what getLogger returns then.
        return PrivorioLogInstance.INSTANCE.getLogger().tag(tag);
    }

    /**
     * Log a message at the VERBOSE level severity.
     *
     * @param message The message you would like formatted and logged.
     * @param args    Arguments referenced by format specifiers in `message`.
     */
    public static void verbose(String message, Object... args) {
        PrivorioLogInstance privorioLogInstance = PrivorioLogInstance.INSTANCE;
        if (privorioLogInstance.isInit()) {
            privorioLogInstance.getLogger().verbose(message, Arrays.copyOf(args, args.length));
        }
    }

    /**
     * Log a message at the WARNING level severity.
     *
     * @param message The message you would like formatted and logged.
     * @param args    Arguments referenced by format specifiers in `message`.
     */
    public static void warning(String message, Object... args) {
        PrivorioLogInstance privorioLogInstance = PrivorioLogInstance.INSTANCE;
        if (privorioLogInstance.isInit()) {
            privorioLogInstance.getLogger().warning(message, Arrays.copyOf(args, args.length));
        }
    }
}
