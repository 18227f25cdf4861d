package co.ralbevio.mobile.push.sdk.events;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.attributes.AttributeJson;
import co.ralbevio.mobile.push.sdk.util.Iso8601;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Events as the push backend takes them: {"type", "name", "timestamp" (ISO 8601), "attributes",
 * "attribution", "mailingId"}.
 */
public class EventJson {

    public static JSONObject toJSON(Event event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", event.getType());
        json.put("name", event.getName());
        json.put("timestamp", Iso8601.toString(event.getTimestamp()));
        json.put("attributes", AttributeJson.toJSONArray(event.getAttributes()));
        if (event.getAttribution() != null) {
            json.put("attribution", event.getAttribution());
        }
        if (event.getMailingId() != null) {
            json.put("mailingId", event.getMailingId());
        }
        return json;
    }

    public static JSONArray toJSONArray(List<Event> events) throws JSONException {
        JSONArray array = new JSONArray();
        for (Event event : events) {
            array.put(toJSON(event));
        }
        return array;
    }

    public static JSONArray toJSONArray(Event[] events) throws JSONException {
        return toJSONArray(Arrays.asList(events));
    }

    public static Event fromJSON(JSONObject json) throws JSONException, ParseException {
        List<Attribute> attributes = json.has("attributes")
                ? AttributeJson.fromJSONArray(json.getJSONArray("attributes")) : new ArrayList<Attribute>();
        return new Event(json.getString("type"), json.getString("name"), Iso8601.toDate(json.optString("timestamp", null)),
                attributes, json.optString("attribution", null), json.optString("mailingId", null));
    }

    public static List<Event> fromJSONArray(JSONArray array) throws JSONException, ParseException {
        List<Event> events = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            events.add(fromJSON(array.getJSONObject(i)));
        }
        return events;
    }
}
