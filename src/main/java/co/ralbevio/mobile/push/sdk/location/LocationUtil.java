/*
 * Converts Location and ReferenceArea objects to and from JSON, and computes points on a sphere of
 * radius EARTH_RADIUS_IN_METERS. locationToJSON writes latitude, longitude and altitude as numbers
 * and accuracy, bearing and speed as strings, and locationFromJSON reads them back the same way.
 * fuzzLocation and getLocationBounds turn a distance in meters into an angular distance, convert
 * degrees to radians, and call the private destination-point helpers with a bearing. Those helpers
 * return the result in degrees.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.location.Location;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationUtil {

    /**
     * Divide meters by this to get radians, e.g. 1000 m gives about 1.569e-4 rad, roughly 0.009
     * degrees.
     */
    public static final double EARTH_RADIUS_IN_METERS = 6372797.6d;

    public static class LocationBounds {
        private float minLatitude;
        private float maxLatitude;
        private float minLongitude;
        private float maxLongitude;

        /**
         * The parameter order is min latitude, min longitude, max latitude, max longitude, which
         * differs from the field order above.
         */
        public LocationBounds(float minLatitude, float minLongitude,
                              float maxLatitude, float maxLongitude) {
            this.minLatitude = minLatitude;
            this.minLongitude = minLongitude;
            this.maxLatitude = maxLatitude;
            this.maxLongitude = maxLongitude;
        }

        public float getMinLatitude() {
            return minLatitude;
        }

        public float getMinLongitude() {
            return minLongitude;
        }

        public float getMaxLatitude() {
            return maxLatitude;
        }

        public float getMaxLongitude() {
            return maxLongitude;
        }
    }

    /**
     * Returns null when there is no "latitude" key. Once that key is present, all of the other
     * keys are required and missing ones throw JSONException. Accuracy, bearing and speed go
     * through Float.parseFloat, so a non-numeric value throws NumberFormatException.
     */
    public static Location locationFromJSON(JSONObject jsonLocation) throws JSONException {
        Location result = null;
        if (jsonLocation.has("latitude")) {
            String provider = jsonLocation.getString("provider");
            result = new Location(provider);
            result.setLatitude(jsonLocation.getDouble("latitude"));
            result.setLongitude(jsonLocation.getDouble("longitude"));
            result.setAccuracy(Float.parseFloat(jsonLocation.getString("accuracy")));
            result.setBearing(Float.parseFloat(jsonLocation.getString("bearing")));
            result.setSpeed(Float.parseFloat(jsonLocation.getString("speed")));
            result.setAltitude(jsonLocation.getDouble("altitude"));
        }
        return result;
    }

    /**
     * A null location yields an empty object, which locationFromJSON turns back into null because
     * "latitude" is missing.
     */
    public static JSONObject locationToJSON(Location location) throws JSONException {
        JSONObject result = new JSONObject();
        if (location != null) {
            result.put("latitude", location.getLatitude());
            result.put("longitude", location.getLongitude());
            result.put("provider", location.getProvider());
            result.put("accuracy", String.valueOf(location.getAccuracy()));
            result.put("bearing", String.valueOf(location.getBearing()));
            result.put("speed", String.valueOf(location.getSpeed()));
            result.put("altitude", location.getAltitude());
        }
        return result;
    }

    /**
     * A missing "lastSynched" becomes Date(0). Coordinates are stored as strings and parsed to
     * float, so precision beyond float is lost. Both locations get an empty provider and stay null
     * without "latitude". "radius" is always required.
     */
    public static LocationPreferences.ReferenceArea refAreaFromJSON(JSONObject jsonRefArea) throws org.json.JSONException {
        long referenceDate = jsonRefArea.optLong("lastSynched", 0);

        Location refArea = null;
        Location realRefArea = null;
        if (jsonRefArea.has("latitude")) {
            float latitude = Float.parseFloat(jsonRefArea.getString("latitude"));
            float longitude = Float.parseFloat(jsonRefArea.getString("longitude"));
            float realLatitude = Float.parseFloat(jsonRefArea.getString("realLatitude"));
            float realLongitude = Float.parseFloat(jsonRefArea.getString("realLongitude"));
            refArea = new Location("");
            refArea.setLatitude(latitude);
            refArea.setLongitude(longitude);
            realRefArea = new Location("");
            realRefArea.setLatitude(realLatitude);
            realRefArea.setLongitude(realLongitude);
        }
        int radius = jsonRefArea.getInt("radius");

        return new LocationPreferences.ReferenceArea(refArea, realRefArea, radius, new Date(referenceDate));
    }

    /**
     * A null lastSynched is left out and reads back as Date(0). When a location is present, the
     * real location is read as well and must also be non-null.
     */
    public static JSONObject refAreaToJSON(LocationPreferences.ReferenceArea refArea) throws org.json.JSONException {
        JSONObject result = new JSONObject();
        if (refArea.getLastSynched() != null) {
            result.put("lastSynched", refArea.getLastSynched().getTime());
        }
        if (refArea.getLocation() != null) {
            result.put("latitude", String.valueOf(refArea.getLocation().getLatitude()));
            result.put("longitude", String.valueOf(refArea.getLocation().getLongitude()));
            result.put("realLatitude", String.valueOf(refArea.getRealLocation().getLatitude()));
            result.put("realLongitude", String.valueOf(refArea.getRealLocation().getLongitude()));
        }
        result.put("radius", refArea.getRadius());

        return result;
    }

    /**
     * Produces a random location within the radius of another
     *
     * @return a new location with a random variance from the specified base location
     */
    public static Location fuzzLocation(Location loc, int variance) {
        // angular distance in radians
        double distance = variance / EARTH_RADIUS_IN_METERS;

        // random bearing in radians
        float bearing = (float) (Math.random() * 2 * Math.PI);

        // initial latitude, in radians
        final float lat2 = (float) (loc.getLatitude() * (float) (Math.PI / 180));
        // initial longitude, in radians
        final float lng1 = (float) (loc.getLongitude() * (float) (Math.PI / 180));

        // Distance is fixed and only the bearing is random, so the point lies on the circle of
        // radius variance around loc; e.g. variance 1000 puts it about 1 km away in a uniformly
        // random direction.
        double fuzzedLat = getLatitude(lat2, distance, bearing);
        double fuzzedLng = getLongitude(lat2, lng1, distance, bearing);

        // Only latitude and longitude are set on the result; accuracy, speed and the other fields
        // keep their defaults.
        Location result = new Location("fuzz");
        result.setLatitude(fuzzedLat);
        result.setLongitude(fuzzedLng);

        return result;
    }

    /**
     * Takes degrees and returns degree bounds. The bearings are pi for south, 0 for north, pi/2
     * for east and 3pi/2 for west. min and max re-sort the values, because the east bearing gives
     * the larger longitude. For example, (0, 0) with variance 1000 gives about plus or minus 0.009
     * on both axes. Longitudes are not wrapped into -180 to 180.
     */
    public static LocationBounds getLocationBounds(float aLatitude, float aLongitude, int variance) {
        // Angular Distance in radians on a great circle
        double angularDistance = variance / EARTH_RADIUS_IN_METERS;

        float latitude = aLatitude * (float) (Math.PI / 180);
        float longitude = aLongitude * (float) (Math.PI / 180);

        float minLatitude = getLatitude(latitude, angularDistance, (float) Math.PI);
        float minLongitude = getLongitude(latitude, longitude, angularDistance, (float) (Math.PI / 2));
        float maxLatitude = getLatitude(latitude, angularDistance, 0);
        float maxLongitude = getLongitude(latitude, longitude, angularDistance, (float) (Math.PI * 3 / 2));

        return new LocationBounds(Math.min(minLatitude, maxLatitude), Math.min(minLongitude, maxLongitude),
                Math.max(minLatitude, maxLatitude), Math.max(minLongitude, maxLongitude));
    }

    /**
     * Takes radians and converts the destination latitude to degrees.
     */
    private static float getLatitude(float lat2, double angularDistance, float bearing) {
        return getLatitudeInRadians(lat2, angularDistance, bearing) * (float) (180 / Math.PI);
    }

    private static float getLongitude(float lat1, float lng1, double angularDistance, float bearing) {
        return getLongitudeInRadians(lat1, lng1, angularDistance, bearing) * (float) (180 / Math.PI);
    }

    /**
     * Spherical destination latitude is asin(sin lat cos d + cos lat sin d cos bearing); at
     * bearing 0 this is lat + d, and at bearing pi it is lat - d.
     */
    private static float getLatitudeInRadians(float aLatitude, double angularDistance, float bearing) {
        return (float) Math.asin(Math.sin(aLatitude) * Math.cos(angularDistance) +
                Math.cos(aLatitude) * Math.sin(angularDistance) * Math.cos(bearing));
    }

    /**
     * Needs the destination latitude first. At bearing 0 or pi the sine term is zero, so the
     * longitude stays unchanged.
     */
    private static float getLongitudeInRadians(float aLatitude, float aLongitude, double angularDistance, float bearing) {

        float targetLatitude = getLatitudeInRadians(aLatitude, angularDistance, bearing);

        return (float) (
                aLongitude + Math.atan2(Math.sin(bearing) * Math.sin(angularDistance) * Math.cos(aLatitude),
                        Math.cos(angularDistance) - Math.sin(aLatitude) * Math.sin(targetLatitude)));
    }
}
