package co.ralbevio.mobile.push.sdk.location;

/**
 * A place the SDK tracks: a geofence, an iBeacon or a custom location.
 */
public interface LocationApi {

    String getId();

    float getLatitude();

    float getLongitude();

    int getRadius();

    int getDwellTime();
}
