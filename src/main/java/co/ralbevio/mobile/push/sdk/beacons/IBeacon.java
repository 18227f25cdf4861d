/*
 * A beacon location identified by proximity UUID, major and minor, built on MceLocation for its
 * id, coordinates, radius and dwell time. Equality and hashing use only the three identity fields,
 * with the UUID matched regardless of letter case.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import co.ralbevio.mobile.push.sdk.location.MceLocation;

@SuppressWarnings("unused")
public class IBeacon extends MceLocation {

    private static final int BEACON_RADIUS = 1000;
    protected int major;
    protected int minor;
    protected String proximityUUID;

    public IBeacon() {
        // With no location data, the id is null, the coordinates are zero and the dwell time is
        // -1.
        super(null, 0, 0, BEACON_RADIUS, -1);
    }

    public IBeacon(String proximityUUID, int major, int minor) {
        // Unlike the other two constructors, this one gives a radius of 0.
        super(null, 0, 0, 0, -1);
        this.proximityUUID = proximityUUID;
        this.major = major;
        this.minor = minor;
    }

    public IBeacon(String id, String proximityUUID, int major, int minor, float latitude, float longitude, int dwellTime) {
        super(id, latitude, longitude, BEACON_RADIUS, dwellTime);
        this.proximityUUID = proximityUUID;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // An object of another class still passes if it is an IBeacon, so a DetectedIBeacon can
        // equal an IBeacon; null fails the instanceof check and returns false.
        if (object == null || getClass() != object.getClass()) {
            if (!(object instanceof IBeacon)) {
                return false;
            }
        }

        IBeacon iBeacon = (IBeacon) object;

        if (major != iBeacon.major) return false;
        if (minor != iBeacon.minor) return false;

        // proximityUUID must be set, because it is dereferenced here and in hashCode.
        return proximityUUID.equalsIgnoreCase(iBeacon.proximityUUID);

    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getProximityUUID() {
        return proximityUUID;
    }

    @Override
    public int hashCode() {
        // Upper-casing keeps the hash in step with the case-insensitive equals, so "ab" and "AB"
        // give the same hash.
        int result = proximityUUID.toUpperCase().hashCode();
        result = 31 * result + major;
        result = 31 * result + minor;
        return result;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setProximityUUID(String proximityUUID) {
        this.proximityUUID = proximityUUID;
    }

    @Override
    public String toString() {
        return "IBeacon{" +
                "proximityUUID='" + proximityUUID + '\'' +
                ", major=" + major +
                ", minor=" + minor +
                ", location=" + super.toString() +
                '}';
    }
}
