package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinevio.azkarga.AzkargaApplication;

/** The app's small key-value store (the "storage" preferences that Storage also reads), reached from Java. */
public class AssetReader {
    private static AssetReader instance;
    private final SharedPreferences prefs;

    private AssetReader(Context context) {
        prefs = context.getSharedPreferences("storage", Context.MODE_PRIVATE);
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
