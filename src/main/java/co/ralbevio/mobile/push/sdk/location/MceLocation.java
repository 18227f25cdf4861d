package co.ralbevio.mobile.push.sdk.location;

/**
 * A tracked place with a centre, a radius (meters) and a dwell time (seconds).
 */
public class MceLocation implements LocationApi {

    protected String id;
    protected float latitude;
    protected float longitude;
    protected int radius;
    protected int dwellTime;

    public MceLocation(String id, float latitude, float longitude, int radius, int dwellTime) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.dwellTime = dwellTime;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    @Override
    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    @Override
    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public int getDwellTime() {
        return dwellTime;
    }

    public void setDwellTime(int dwellTime) {
        this.dwellTime = dwellTime;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + " " + latitude + "," + longitude + " r=" + radius + "]";
    }
}
