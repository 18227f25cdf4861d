package co.ralbevio.mobile.push.sdk.location;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that converts json --> location objects and location objects --> json
 */
public class MceLocationJson {

    /** Constant field used by Json object for the micro location latitude */
    private static final String LATITUDE_KEY = "latitude";

    /** Constant field used by Json object for the micro location longitude */
    private static final String LONGITUDE_KEY = "longitude";

    /** Constant field used by Json object for the micro location radius */
    private static final String RADIUS_KEY = "radius";

    /** Constant field used by Json object for the micro location ID */
    private static final String ID_KEY = "id";

    /** Constant field used by Json object for the micro location dwell time */
    private static final String DWELL_TIME_KEY = "dwellTime";

    /**
     * Fills an existing object field by field. If a key is missing, the setters called before it
     * have already changed the object when JSONException is thrown.
     */
    public static void loadFromJSON(MceLocation location, JSONObject object) throws JSONException {
        location.setId(object.getString(ID_KEY));
        // Coordinates are kept as strings in this JSON, matching locationToJSON. An unparsable
        // value throws NumberFormatException rather than JSONException.
        location.setLatitude(Float.parseFloat(object.getString(LATITUDE_KEY)));
        location.setLongitude(Float.parseFloat(object.getString(LONGITUDE_KEY)));
        location.setRadius(object.getInt(RADIUS_KEY));
        location.setDwellTime(object.getInt(DWELL_TIME_KEY));
    }

    /**
     * Convert a json object to an location object.
     *
     * @param json Dictionary object of the location
     * @return Location object
     * @throws JSONException if a field is missing or has the wrong type
     */
    public static MceGeofence locationFromJSON(JSONObject json) throws JSONException {
        String id = json.getString(ID_KEY);
        // Float precision is kept end to end. For example, 51.5f is written as "51.5" and parsed
        // back to the same float.
        float latitude = Float.parseFloat(json.getString(LATITUDE_KEY));
        float longitude = Float.parseFloat(json.getString(LONGITUDE_KEY));
        int radius = json.getInt(RADIUS_KEY);
        int dwellTime = json.getInt(DWELL_TIME_KEY);

        return new MceGeofence(id, latitude, longitude, radius, dwellTime);
    }

    /**
     * Converts Location-Object to a Json-Object.
     *
     * @param location which should be converted
     * @return the converted Json-Object
     * @throws JSONException jsonexception if some fields are missing or wrong formatted.
     */
    public static JSONObject locationToJSON(LocationApi location) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ID_KEY, location.getId());
        // Coordinates are written as strings so that both loadFromJSON and locationFromJSON can
        // read them back through getString and parseFloat.
        jsonObject.put(LATITUDE_KEY, String.valueOf(location.getLatitude()));
        jsonObject.put(LONGITUDE_KEY, String.valueOf(location.getLongitude()));
        jsonObject.put(RADIUS_KEY, location.getRadius());
        jsonObject.put(DWELL_TIME_KEY, location.getDwellTime());
        return jsonObject;
    }
}
