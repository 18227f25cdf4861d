package co.ralbevio.mobile.push.sdk.util.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts objects of one type to and from JSON.
 */
public interface JsonTemplate<T> {

    T fromJSON(JSONObject container) throws JSONException;

    JSONObject toJSON(T object) throws JSONException;
}
