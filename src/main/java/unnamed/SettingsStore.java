package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored settings of the main screen: the index of the saved selection, -1 when none is stored.
 */
public final class SettingsStore {

    private static final String PREFS = "settings_store";
    private static final String KEY_SAVED_INDEX = "saved_index";
    private static SettingsStore instance;

    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context.getApplicationContext());
        }
        return instance;
    }

    public int getSavedIndex() {
        return preferences.getInt(KEY_SAVED_INDEX, -1);
    }
}
