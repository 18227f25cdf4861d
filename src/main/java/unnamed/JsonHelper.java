package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson-backed JSON helpers used to pass models through intents, preferences and mock files.
 */
public final class JsonHelper {

    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJsonType(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * A copy of the value made through its JSON form.
     */
    public static Object convert(Object value) {
        return value == null ? null : GSON.fromJson(GSON.toJson(value), value.getClass());
    }
}
