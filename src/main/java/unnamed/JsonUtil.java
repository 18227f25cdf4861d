package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the in-app SDK: reads give null for a missing value or one of another type,
 * writes and parses log a failure instead of throwing.
 */
public final class JsonUtil {
    public static void put(JSONObject json, String key, @Nullable Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            MelvalorLogger.log(1000, "JsonUtil", e, "Unable to put ", key);
        }
    }

    public static void append(JSONArray array, @Nullable Object value, boolean skipNull) {
        if (value != null || !skipNull) array.put(value);
    }

    public static void merge(JSONObject target, @Nullable JSONObject source) {
        if (source == null) return;
        for (java.util.Iterator<String> it = source.keys(); it.hasNext(); ) {
            String key = it.next();
            put(target, key, source.opt(key));
        }
    }

    public static JSONObject copy(JSONObject json) {
        JSONObject copy = new JSONObject();
        merge(copy, json);
        return copy;
    }

    public static boolean areEqual(@Nullable JSONObject a, @Nullable JSONObject b) {
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }

    @Nullable
    public static Object opt(@Nullable JSONArray array, int index) {
        return array == null ? null : array.opt(index);
    }

    @Nullable
    public static JSONObject getJSONObjectAt(@Nullable JSONArray array, int index) {
        Object o = opt(array, index);
        return o instanceof JSONObject ? (JSONObject) o : null;
    }

    @Nullable
    public static JSONObject optJSONObject(@Nullable JSONArray array, int index) {
        return getJSONObjectAt(array, index);
    }

    @Nullable
    public static String getString(@Nullable JSONArray array, int index) {
        Object o = opt(array, index);
        return o instanceof String ? (String) o : null;
    }

    @Nullable
    public static <T> T get(@Nullable JSONObject json, String key, Class<T> type) {
        Object o = json == null ? null : json.opt(key);
        return type.isInstance(o) ? type.cast(o) : null;
    }

    @Nullable
    public static String getString(@Nullable JSONObject json, String key) {
        return get(json, key, String.class);
    }

    @Nullable
    public static String optString(@Nullable JSONObject json, String key) {
        return getString(json, key);
    }

    @Nullable
    public static Boolean getBoolean(@Nullable JSONObject json, String key) {
        return get(json, key, Boolean.class);
    }

    @Nullable
    public static Integer getInteger(@Nullable JSONObject json, String key) {
        Number n = get(json, key, Number.class);
        return n == null ? null : n.intValue();
    }

    @Nullable
    public static Integer optInteger(@Nullable JSONObject json, String key) {
        return getInteger(json, key);
    }

    @Nullable
    public static Long optLong(@Nullable JSONObject json, String key) {
        Number n = get(json, key, Number.class);
        return n == null ? null : n.longValue();
    }

    @Nullable
    public static Double getDouble(@Nullable JSONObject json, String key) {
        Number n = get(json, key, Number.class);
        return n == null ? null : n.doubleValue();
    }

    @Nullable
    public static JSONObject getJSONObject(@Nullable JSONObject json, String key) {
        return get(json, key, JSONObject.class);
    }

    @Nullable
    public static JSONObject optJSONObject(@Nullable JSONObject json, String key) {
        return getJSONObject(json, key);
    }

    @Nullable
    public static JSONArray optJSONArray(@Nullable JSONObject json, String key) {
        return get(json, key, JSONArray.class);
    }

    @Nullable
    public static JSONObject parseObject(@Nullable String text) {
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            MelvalorLogger.log(2000, "JsonUtil", e, "Unable to parse object");
            return null;
        }
    }

    @Nullable
    public static JSONArray parseArray(@Nullable String text) {
        try {
            return text == null ? null : new JSONArray(text);
        } catch (JSONException e) {
            MelvalorLogger.log(2000, "JsonUtil", e, "Unable to parse array");
            return null;
        }
    }
}
