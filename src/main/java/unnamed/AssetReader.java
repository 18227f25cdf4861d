package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinevio.azkarga.AzkargaApplication;

/** The same key-value store as {@link Storage} (app_storage preferences), reached from Java. */
public class AssetReader {
    private static AssetReader instance;
    private final SharedPreferences prefs;

    private AssetReader(Context context) {
        prefs = context.getSharedPreferences("app_storage", Context.MODE_PRIVATE);
    }

    public static synchronized AssetReader getInstance() {
        if (instance == null) instance = new AssetReader(AzkargaApplication.getAppContext());
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
