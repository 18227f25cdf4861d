package co.ralbevio.mobile.push.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.Action;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An action read from a push: {"type": ..., "name": ..., other keys...}; every key but type and
 * name is payload.
 */
public class ActionImpl implements Action {

    private final String type;
    private final String name;
    private final Map<String, String> payload;

    public ActionImpl(String type, String name, Map<String, String> payload) {
        this.type = type;
        this.name = name;
        this.payload = payload == null ? new HashMap<String, String>() : new HashMap<>(payload);
    }

    public static ActionImpl fromJSON(JSONObject json) throws JSONException {
        Map<String, String> payload = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!"type".equals(key) && !"name".equals(key)) {
                payload.put(key, String.valueOf(json.get(key)));
            }
        }
        return new ActionImpl(json.getString("type"), json.optString("name", null), payload);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return payload.get("value");
    }

    @Override
    public Set<String> getPayloadKeys() {
        return Collections.unmodifiableSet(payload.keySet());
    }

    @Override
    public String getPayloadValue(String key) {
        return payload.get(key);
    }

    @Override
    public String toString() {
        return type + ":" + name + payload;
    }
}
