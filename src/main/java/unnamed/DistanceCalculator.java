package unnamed;

import android.content.Context;

import com.prinevio.map.data.model.Geolocation;

/**
 * Straight-line (great-circle) distance in metres between the user and a spot, for the distances
 * shown in the spot lists. The context and the language or map settings the callers hand in do not
 * change a straight-line distance.
 */
public class DistanceCalculator {
    private static final double EARTH_RADIUS_M = 6371000;

    public Long calculate(Geolocation origin, Geolocation destination, Context context, String language) {
        // A point with a missing coordinate has no distance.
        if (origin == null || destination == null || origin.getLatitude() == null || origin.getLongitude() == null
                || destination.getLatitude() == null || destination.getLongitude() == null) {
            return null;
        }
        double lat1 = Math.toRadians(origin.getLatitude());
        double lat2 = Math.toRadians(destination.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(destination.getLongitude() - origin.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (long) (2 * Math.asin(Math.sqrt(a)) * EARTH_RADIUS_M);
    }

    public Long calculateDistance(Geolocation origin, Geolocation destination, Context context, Object mapSettings) {
        return calculate(origin, destination, context, null);
    }
}
