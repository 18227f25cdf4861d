package unnamed;

import android.util.Log;

/**
 * A logger. A custom {@link WorkLogger} can be installed via {@link #setLogger(WorkLogger)}.
 */
public abstract class WorkLogger {
    // Maximum size of log tag.
    public static final int MAX_TAG_LENGTH = 20;
    // Lock for sLogger.
    public static final Object LOCK = new Object();
    // Log delegate.
    public static volatile WorkLogger sLogger;

    /**
     * Gets the statically defined logger, creating a no-op one when none is set.
     *
     * @return the logger
     */
    public static WorkLogger getLogger() {
        // Reading and creating under the lock means only one default logger is ever installed.
        // Until setLogger is called, all messages are discarded.
        synchronized (LOCK) {
            if (sLogger == null) {
                sLogger = new NoOpLogger(Log.DEBUG);
            }
            return sLogger;
        }
    }

    /**
     * Statically defines the logger to be used.
     *
     * @param logger The custom logger to be used
     */
    public static void setLogger(WorkLogger logger) {
        // Passing null is allowed. The next getLogger call then installs a new no-op logger.
        synchronized (LOCK) {
            sLogger = logger;
        }
    }

    /**
     * Helper method to get sane log tags.  The prefix of {@code WM-} is added to the {@code tag}.
     * Truncates the {@code tag} if it is too long.
     *
     * @param tag The tag
     * @return The tag to be used for logging purposes
     */
    public static String createTag(String tag) {
        // A null tag throws NullPointerException here.
        int tagLength = tag.length();
        // The capacity is the 3-character prefix plus MAX_TAG_LENGTH, the longest tag this method
        // can return.
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // Example: a 25-character tag keeps its first 20 characters, giving 23 in all. A
        // 20-character tag is kept whole.
        if (tagLength >= MAX_TAG_LENGTH) {
            sb.append(tag.substring(0, MAX_TAG_LENGTH));
        } else {
            sb.append(tag);
        }
        return sb.toString();
    }

    /**
     * Creates an instance of {@link WorkLogger}.
     *
     * @param level The minimum loggable level
     */
    public WorkLogger(int level) {
    }

    /**
     * Logs verbose messages.
     *
     * @param tag     The log tag
     * @param message The message
     */
    public abstract void verbose(String tag, String message);

    /**
     * Logs debug messages.
     *
     * @param tag     The log tag
     * @param message The message
     */
    public abstract void debug(String tag, String message);

    /**
     * Logs info messages.
     *
     * @param tag     The log tag
     * @param message The message
     */
    public abstract void info(String tag, String message);

    /**
     * Logs info messages.
     *
     * @param tag The log tag
     * @param message The message
     * @param throwable The associated {@link Throwable}
     */
    public abstract void info(String tag, String message, Throwable throwable);

    /**
     * Logs warning messages.
     *
     * @param tag     The log tag
     * @param message The message
     */
    public abstract void warning(String tag, String message);

    /**
     * Logs warning messages.
     *
     * @param tag     The log tag
     * @param message The message
     * @param throwable The {@link Throwable} associated with the warning.
     */
    public abstract void warning(String tag, String message, Throwable throwable);

    /**
     * Logs error messages.
     *
     * @param tag The log tag
     * @param message The message
     */
    public abstract void error(String tag, String message);

    /**
     * Logs error messages.
     *
     * @param tag The log tag
     * @param message The message
     * @param throwable The {@link Throwable} associated with the error.
     */
    public abstract void error(String tag, String message, Throwable throwable);

    /**
     * Logs debug messages.
     *
     * @param tag       The log tag
     * @param message   The message
     * @param throwable The associated {@link Throwable}
     */
    public abstract void debug(String tag, String message, Throwable throwable);

    /**
     * A {@link WorkLogger} implementation that does nothing.
     */
    public static class NoOpLogger extends WorkLogger {
        /**
         * The level is stored here but never read. The WorkLogger constructor ignores it.
         */
        public final int level;

        /**
         * Creates an instance of {@link NoOpLogger}
         *
         * @param level The minimum loggable level
         */
        public NoOpLogger(int level) {
            super(level);
            this.level = level;
        }

        @Override
        public void debug(String tag, String message) {
        }

        @Override
        public void debug(String tag, String message, Throwable throwable) {
        }

        @Override
        public void info(String tag, String message) {
        }

        @Override
        public void info(String tag, String message, Throwable throwable) {
        }

        @Override
        public void verbose(String tag, String message) {
        }

        @Override
        public void warning(String tag, String message) { }

        @Override
        public void warning(String tag, String message, Throwable throwable) {
        }

        @Override
        public void error(String tag, String message) {
        }

        @Override
        public void error(String tag, String message, Throwable throwable) {
        }
    }
}
