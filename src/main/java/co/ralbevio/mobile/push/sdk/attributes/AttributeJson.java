package co.ralbevio.mobile.push.sdk.attributes;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An attribute as JSON, {"key": ..., "type": ..., "value": ...}, the form the queue, the local
 * store and the push backend use.
 */
public class AttributeJson {

    public enum Key {key, type, value}

    public static JSONObject toJSON(Attribute attribute) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(Key.key.name(), attribute.getKey());
        json.put(Key.type.name(), attribute.getType());
        json.put(Key.value.name(), attribute.getValue() == null ? JSONObject.NULL : attribute.getValue());
        return json;
    }

    public static JSONArray toJSONArray(List<Attribute> attributes) throws JSONException {
        JSONArray array = new JSONArray();
        if (attributes != null) {
            for (Attribute attribute : attributes) {
                array.put(toJSON(attribute));
            }
        }
        return array;
    }

    public static Attribute fromJSON(JSONObject json) throws JSONException {
        String key = json.getString(Key.key.name());
        final String type = json.optString(Key.type.name(), StringAttribute.TYPE);
        Object value = json.isNull(Key.value.name()) ? null : json.get(Key.value.name());
        if (StringAttribute.TYPE.equals(type)) {
            return new StringAttribute(key, value == null ? null : String.valueOf(value));
        }
        return new Attribute(key, value) {
            @Override
            public String getType() {
                return type;
            }
        };
    }

    public static List<Attribute> fromJSONArray(JSONArray array) throws JSONException {
        List<Attribute> attributes = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            attributes.add(fromJSON(array.getJSONObject(i)));
        }
        return attributes;
    }
}
