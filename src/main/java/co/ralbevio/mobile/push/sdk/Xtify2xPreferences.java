package co.ralbevio.mobile.push.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Class holding the preferences of 2x
 */
public class Xtify2xPreferences {

    /**
     * A separate preferences file from the one behind Preferences. This class only reads from it;
     * nothing here writes to it.
     */
    private static final String XTIFY_2X_PREFS_NAME = "XTIFY_SDK_DATA";
    /**
     * Gets the AppKey
     * @param context A context
     * @return The stored app key, or null
     */
    public static  String getAppKey(Context context) {

        // Null when the file or the key does not exist.
        return getSharedPref(context).getString("APP_KEY", null);
    }

    /**
     * Gets the Xid
     * @param context A context
     * @return The stored xid, or null
     */
    public static  String getXid(Context context) {

        return getSharedPref(context).getString("xid", null);
    }

    private static SharedPreferences getSharedPref(Context context) {

        return context.getSharedPreferences(XTIFY_2X_PREFS_NAME, Context.MODE_PRIVATE);
    }
}
