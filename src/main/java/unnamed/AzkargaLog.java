package unnamed;

import android.util.Log;

/** The app's debug log: formatted lines and errors under a tag. */
public final class AzkargaLog {
    private static final String TAG = "Azkarga";

    private AzkargaLog() {
    }

    /** A logger bound to one tag. */
    public static final class LogTree {
        private final String tag;

        LogTree(String tag) {
            this.tag = tag;
        }

        public void log(String format, Object... args) {
            Log.d(tag, args.length == 0 ? format : String.format(format, args));
        }
    }

    public static LogTree forTag(String tag) {
        return new LogTree(tag);
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static LogTree tag(String tag) {
        return forTag(tag);
    }

    public static void logError(String message) {
        error(message);
    }
}
