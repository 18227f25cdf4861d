/*
 * A beacon sighting from a scan, adding signal strength, transmit power and first detection time
 * to the identity fields of IBeacon. Equality and hashing are inherited, so only the UUID, major
 * and minor count when sightings are compared.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import java.util.Date;

public class DetectedIBeacon extends IBeacon {

    protected int rssi;
    protected int txPower;
    /**
     * Milliseconds since the epoch, since toString wraps the value in a Date.
     */
    protected long firstDetectionTime;

    public DetectedIBeacon() {

    }

    public DetectedIBeacon(String proximityUUID, int major, int minor, int rssi, int txPower, long firstDetectionTime) {
        super(proximityUUID, major, minor);
        this.rssi = rssi;
        this.txPower = txPower;
        this.firstDetectionTime = firstDetectionTime;
    }

    public long getFirstDetectionTime() {
        return firstDetectionTime;
    }

    public int getRssi() {
        return rssi;
    }

    public int getTxPower() {
        return txPower;
    }

    public void setFirstDetectionTime(long firstDetectionTime) {
        this.firstDetectionTime = firstDetectionTime;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setTxPower(int txPower) {
        this.txPower = txPower;
    }

    @Override
    public String toString() {
        return super.toString() + " first detection time: " + new Date(firstDetectionTime);
    }

    /**
     * Copies only the location part (id, coordinates, radius and dwell time) from a configured
     * beacon; the identity and signal fields stay as they were detected.
     */
    public void updateLocation(IBeacon iBeacon) {
        this.latitude = iBeacon.getLatitude();
        this.longitude = iBeacon.getLongitude();
        this.radius = iBeacon.getRadius();
        this.dwellTime = iBeacon.getDwellTime();
        this.id = iBeacon.getId();
    }

}
