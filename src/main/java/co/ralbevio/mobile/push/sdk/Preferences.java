package co.ralbevio.mobile.push.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Typed access to the SDK's one shared-preferences file. The SDK's preference classes extend it
 * and add named keys.
 */
public class Preferences {

    public static final String PREFS_NAME = "MCE";

    protected static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void clear(Context context) {
        getPrefs(context).edit().clear().commit();
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void setInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static void setLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return getPrefs(context).getFloat(key, defaultValue);
    }

    public static void setFloat(Context context, String key, float value) {
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    /** A date is kept as its epoch milliseconds; null removes the key. */
    public static Date getDate(Context context, String key, Date defaultValue) {
        long time = getPrefs(context).getLong(key, -1);
        return time < 0 ? defaultValue : new Date(time);
    }

    public static void setDate(Context context, String key, Date value) {
        if (value == null) {
            remove(context, key);
        } else {
            setLong(context, key, value.getTime());
        }
    }
}
