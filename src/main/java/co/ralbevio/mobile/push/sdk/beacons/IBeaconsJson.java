package co.ralbevio.mobile.push.sdk.beacons;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An iBeacon as sent in the SDK's location broadcasts.
 */
public class IBeaconsJson {

    public static JSONObject iBeaconToJSON(IBeacon beacon) throws JSONException {
        return new JSONObject().put("id", beacon.getId()).put("uuid", beacon.getProximityUUID())
                .put("major", beacon.getMajor()).put("minor", beacon.getMinor())
                .put("latitude", beacon.getLatitude()).put("longitude", beacon.getLongitude())
                .put("dwellTime", beacon.getDwellTime());
    }

    public static IBeacon iBeaconFromJSON(JSONObject json) throws JSONException {
        return new IBeacon(json.optString("id", null), json.getString("uuid"), json.getInt("major"), json.getInt("minor"),
                (float) json.optDouble("latitude", 0), (float) json.optDouble("longitude", 0), json.optInt("dwellTime", -1));
    }
}
