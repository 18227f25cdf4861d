/*
 * Routes logging calls to Timber, one method per severity, each copying the varargs array and
 * setting a tag just before the call. The outer class tags every call with the value from
 * getLogTag, while tag() hands out TagTimberLogger objects that hold a caller-supplied tag. init()
 * plants a LinkingDebugTree, and Timber only passes messages to trees that have been planted, so
 * init should run before any logging; each further init call plants one more tree.
 */
package com.privorio.wallboxutils.logger;

import java.util.Arrays;

import timber.log.Timber;

public final class TimberLogger implements LoggerWrapper {

    /**
     * Keeps one fixed tag per instance; Timber.tag applies only to the next logging call on the
     * current thread, so every method sets it again right before logging.
     */
    public final class TagTimberLogger implements BasicLoggerWrapper {
        private final String tag;
        public TagTimberLogger(String tag) {
            this.tag = tag;
        }

        @Override
        public void debug(String message, Object... args) {
            Timber.tag(tag).d(message, Arrays.copyOf(args, args.length));
        }

        @Override
        public void error(Throwable t, String message, Object... args) {
            Timber.tag(tag).e(t, message, Arrays.copyOf(args, args.length));
        }

        @Override
        public void info(String message, Object... args) {
            Timber.tag(tag).i(message, Arrays.copyOf(args, args.length));
        }

        @Override
        public void verbose(String message, Object... args) {
            Timber.tag(tag).v(message, Arrays.copyOf(args, args.length));
        }

        @Override
        public void warning(String message, Object... args) {
            Timber.tag(tag).w(message, Arrays.copyOf(args, args.length));
        }
    }

    private String getLogTag() {
        return "";
    }

    @Override
    public void debug(String message, Object... args) {
        Timber.tag(getLogTag()).d(message, Arrays.copyOf(args, args.length));
    }

    @Override
    public void error(Throwable t, String message, Object... args) {
        Timber.tag(getLogTag()).e(t, message, Arrays.copyOf(args, args.length));
    }

    @Override
    public void info(String message, Object... args) {
        Timber.tag(getLogTag()).i(message, Arrays.copyOf(args, args.length));
    }

    @Override
    public void init() {
        Timber.plant(new LinkingDebugTree());
    }

    @Override
    public BasicLoggerWrapper tag(String tag) {
        return new TagTimberLogger(tag);
    }

    @Override
    public void verbose(String message, Object... args) {
        Timber.tag(getLogTag()).v(message, Arrays.copyOf(args, args.length));
    }

    @Override
    public void warning(String message, Object... args) {
        Timber.tag(getLogTag()).w(message, Arrays.copyOf(args, args.length));
    }
}
