package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.UUID;

/**
 * The in-app SDK's settings, kept in the file "config" of its folder: mode 1 holds the client
 * config given to start(), mode 3 the remote config from the backend (with the time it was
 * fetched), mode 2 the SDK's own state. A read looks in the state, then the remote config, then
 * the client config.
 */
public class ConfigSource {
    private static final String FILE = "config";
    private JSONObject store;

    public ConfigSource() {
        store = JsonUtil.parseObject(MelvalorPersistence.readFile(FILE));
        if (store == null) store = new JSONObject();
    }

    public static JSONObject fromClientConfig(ClientConfig config) {
        return JsonUtil.copy(config.json);
    }

    private JSONObject layer(int mode) {
        JSONObject layer = JsonUtil.getJSONObject(store, Integer.toString(mode));
        if (layer == null) {
            layer = new JSONObject();
            JsonUtil.put(store, Integer.toString(mode), layer);
        }
        return layer;
    }

    public synchronized void saveConfig(JSONObject config, int mode) {
        JsonUtil.put(store, Integer.toString(mode), JsonUtil.copy(config));
        saved(mode);
    }

    public synchronized void save(JSONObject delta, int mode) {
        JsonUtil.merge(layer(mode), delta);
        saved(mode);
    }

    private void saved(int mode) {
        if (mode == 3) JsonUtil.put(store, "updated", System.currentTimeMillis());
        MelvalorPersistence.writeFile(FILE, store.toString());
    }

    public synchronized void clear() {
        store = new JSONObject();
        MelvalorPersistence.deleteFile(FILE);
    }

    @Nullable
    public synchronized <T> T get(Class<T> type, String key, boolean clientOnly) {
        int[] modes = clientOnly ? new int[]{1} : new int[]{2, 3, 1};
        for (int mode : modes) {
            JSONObject layer = JsonUtil.getJSONObject(store, Integer.toString(mode));
            if (layer != null && layer.has(key)) return JsonUtil.get(layer, key, type);
        }
        return null;
    }

    @Nullable
    public <T> T getValue(Class<T> type, String key, boolean clientOnly) {
        return get(type, key, clientOnly);
    }

    @Nullable
    public Boolean getBoolean(String key) {
        return get(Boolean.class, key, false);
    }

    @Nullable
    public String getString(String key) {
        return get(String.class, key, false);
    }

    @Nullable
    public Integer getInteger(String key) {
        Number n = get(Number.class, key, false);
        return n == null ? null : n.intValue();
    }

    @Nullable
    public Long getLong(String key) {
        Number n = get(Number.class, key, false);
        return n == null ? null : n.longValue();
    }

    @Nullable
    public Double getDouble(String key) {
        Number n = get(Number.class, key, false);
        return n == null ? null : n.doubleValue();
    }

    /** The install's anonymous id, made on first use. */
    public synchronized String getAnonId() {
        String id = JsonUtil.getString(layer(2), "__anonId");
        if (id == null) {
            id = UUID.randomUUID().toString();
            JSONObject delta = new JSONObject();
            JsonUtil.put(delta, "__anonId", id);
            save(delta, 2);
        }
        return id;
    }

    public void markLaunch() {
        JSONObject delta = new JSONObject();
        JsonUtil.put(delta, "__lastLaunch", System.currentTimeMillis());
        save(delta, 2);
    }

    @Nullable
    public synchronized Long getConfigTimestamp() {
        return JsonUtil.optLong(JsonUtil.getJSONObject(store, "3"), "__lastModified");
    }

    public synchronized boolean hasConfig() {
        return layer(1).length() > 0;
    }

    public boolean isValid(@Nullable JSONObject config) {
        return config != null && StringUtils.isNotEmpty(JsonUtil.getString(config, "endpoint"));
    }

    public synchronized boolean hasChanged(JSONObject config) {
        return hasConfig() && !JsonUtil.areEqual(layer(1), config);
    }

    /** True when the remote config was never fetched, or at least the given hours ago. */
    public synchronized boolean isUpdateNeeded(int hours) {
        Long updated = JsonUtil.optLong(store, "updated");
        return updated == null || System.currentTimeMillis() - updated >= hours * 3600000L;
    }
}
