package co.ralbevio.mobile.push.sdk.location;

/**
 * A circular geofence from the push backend.
 */
public class MceGeofence extends MceLocation {

    public MceGeofence(String id, float latitude, float longitude, int radius, int dwellTime) {
        super(id, latitude, longitude, radius, dwellTime);
    }
}
