package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.prinevio.azkarga.domain.model.FiltersMap;

/**
 * Keeps the map filters on the device, as JSON in the app's preferences. There is one stored copy:
 * the flag of each call is taken as given and names no second store. With nothing stored, the
 * filters are the defaults of a new FiltersMap.
 */
public class FiltersManager {

    private static final String PREFERENCES = "filters_shared";
    private static final String KEY_FILTERS = "filters";

    private final Context context;
    private final Gson gson = new Gson();

    public FiltersManager(Context context) {
        this.context = context;
    }

    public FiltersMap getFilters(boolean isDebug) {
        String json = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_FILTERS, null);
        FiltersMap filters = json == null ? null : gson.fromJson(json, FiltersMap.class);
        return filters != null ? filters : new FiltersMap();
    }

    public void saveFilters(FiltersMap filters, boolean isDebug) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_FILTERS, gson.toJson(filters)).apply();
    }

    public void clearFilters(boolean reset) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(KEY_FILTERS).apply();
    }
}
