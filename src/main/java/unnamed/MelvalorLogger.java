package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * The in-app SDK's log: a message is written when it is enabled and its id (1000 error, 2000 warning,
 * 3000 info, 4000 debug) is at most the level set by the config's "logLevel".
 */
public final class MelvalorLogger {
    public static volatile int level = 2000;
    public static volatile boolean enabled = true;

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void log(int id, String tag, @Nullable Throwable error, Object... parts) {
        if (!enabled || id <= 0 || id > level) return;
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) sb.append(part);
        Log.println(id <= 1000 ? Log.ERROR : id <= 2000 ? Log.WARN : id <= 3000 ? Log.INFO : Log.DEBUG,
                "Melvalor." + tag, error == null ? sb.toString() : sb + "\n" + Log.getStackTraceString(error));
    }
}
