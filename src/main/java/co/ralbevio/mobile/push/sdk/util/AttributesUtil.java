package co.ralbevio.mobile.push.sdk.util;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.attributes.AttributeJson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attribute request bodies for the push backend: {"attributes": [...]} and {"keys": [...]}.
 */
public class AttributesUtil {

    public static String getAttributesAsString(List<Attribute> attributes) throws JSONException {
        return new JSONObject().put("attributes", AttributeJson.toJSONArray(attributes)).toString();
    }

    public static String getAttributeKeysAsString(List<String> keys) throws JSONException {
        return new JSONObject().put("keys", new JSONArray(keys)).toString();
    }
}
