package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.location.LocationApi;
import co.ralbevio.mobile.push.sdk.util.db.Database;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A location defined by rules on the device's visits rather than by coordinates. It is tracked
 * once a visited place (its place id and centre) has been found for it.
 */
@Database.Table(name = "custom_location")
public class CustomLocation implements LocationApi {

    @Database.Column(name = "location_id", id = true, primaryKey = true, notNull = true)
    private String id;

    @Database.Column(name = "radius")
    private int radius;

    @Database.Column(name = "dwell_time")
    private int dwellTime;

    @Database.Column(name = "place_id", index = "ASC")
    private String placeId;

    @Database.Column(name = "latitude")
    private float latitude;

    @Database.Column(name = "longitude")
    private float longitude;

    @Database.Column(name = "rules")
    private String rules;

    public CustomLocation() {
    }

    public CustomLocation(String id, int radius, int dwellTime, String placeId, List<CustomRule> rules) {
        this.id = id;
        this.radius = radius;
        this.dwellTime = dwellTime;
        this.placeId = placeId;
        JSONArray array = new JSONArray();
        try {
            for (CustomRule rule : rules) {
                array.put(rule.toJSON());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        this.rules = array.toString();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public float getLatitude() {
        return latitude;
    }

    @Override
    public float getLongitude() {
        return longitude;
    }

    @Override
    public int getRadius() {
        return radius;
    }

    @Override
    public int getDwellTime() {
        return dwellTime;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlace(String placeId, float latitude, float longitude) {
        this.placeId = placeId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public List<CustomRule> getRules() {
        List<CustomRule> result = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(rules == null ? "[]" : rules);
            for (int i = 0; i < array.length(); i++) {
                result.add(CustomRule.fromJSON(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
