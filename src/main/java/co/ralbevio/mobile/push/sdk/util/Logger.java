package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;
import android.util.Log;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's log: writes to the Android log at or above the configured level. Extra string
 * arguments are tags that name the area of the SDK a line belongs to.
 */
public class Logger {

    public static final String TAG = "MCE";

    public enum LogLevel {
        none, error, warn, info, debug, verbose;

        public static LogLevel toLogLevel(String name) {
            if (name != null) {
                for (LogLevel level : values()) {
                    if (level.name().equalsIgnoreCase(name.trim())) {
                        return level;
                    }
                }
            }
            return error;
        }
    }

    private static LogLevel level = LogLevel.error;
    private static final Map<String, String> PROFILE = new LinkedHashMap<>();

    public static boolean initLogPersistence(Context context, MceSdkConfiguration configuration) {
        level = configuration.getLogLevel() != null ? configuration.getLogLevel() : LogLevel.error;
        return level.ordinal() >= LogLevel.debug.ordinal();
    }

    public static void writeToProfile(String key, String value) {
        synchronized (PROFILE) {
            PROFILE.put(key, value);
        }
        d(TAG, "profile " + key + " = " + value);
    }

    public static void jobLog(Object jobId, int systemJobId, String event, Object details) {
        d(TAG, "job " + jobId + " [" + systemJobId + "] " + event + ": " + details, "Job");
    }

    public static void flush() {
    }

    private static boolean on(LogLevel l) {
        return level.ordinal() >= l.ordinal();
    }

    private static String line(String msg, String[] tags) {
        return tags != null && tags.length > 0 ? msg + " " + java.util.Arrays.toString(tags) : msg;
    }

    public static void v(String tag, String msg, String... tags) {
        if (on(LogLevel.verbose)) Log.v(tag, line(msg, tags));
    }

    public static void d(String tag, String msg, String... tags) {
        if (on(LogLevel.debug)) Log.d(tag, line(msg, tags));
    }

    public static void d(String tag, String msg, Throwable t, String... tags) {
        if (on(LogLevel.debug)) Log.d(tag, line(msg, tags), t);
    }

    public static void i(String tag, String msg, String... tags) {
        if (on(LogLevel.info)) Log.i(tag, line(msg, tags));
    }

    public static void w(String tag, String msg, String... tags) {
        if (on(LogLevel.warn)) Log.w(tag, line(msg, tags));
    }

    public static void w(String tag, String msg, Throwable t, String... tags) {
        if (on(LogLevel.warn)) Log.w(tag, line(msg, tags), t);
    }

    public static void e(String tag, String msg, String... tags) {
        if (on(LogLevel.error)) Log.e(tag, line(msg, tags));
    }

    public static void e(String tag, String msg, Throwable t, String... tags) {
        if (on(LogLevel.error)) Log.e(tag, line(msg, tags), t);
    }
}
