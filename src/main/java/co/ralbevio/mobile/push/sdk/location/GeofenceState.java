package co.ralbevio.mobile.push.sdk.location;

/**
 * What the SDK knows of one geofence: whether the device is inside it, has dwelled, whether it is
 * tracked and whether it is set on the device's geofencing service.
 */
public class GeofenceState extends MceLocation {

    private boolean entered;
    private boolean dwelled;
    private boolean active;
    private boolean setOnDevice;
    private long enterTime = -1;

    public GeofenceState(String id, float latitude, float longitude, int radius, int dwellTime,
                         boolean entered, boolean dwelled, boolean active) {
        super(id, latitude, longitude, radius, dwellTime);
        this.entered = entered;
        this.dwelled = dwelled;
        this.active = active;
    }

    public boolean isEntered() {
        return entered;
    }

    public void setEntered(boolean entered) {
        this.entered = entered;
    }

    public boolean isDwelled() {
        return dwelled;
    }

    public void setDwelled(boolean dwelled) {
        this.dwelled = dwelled;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSetOnDevice() {
        return setOnDevice;
    }

    public void setSetOnDevice(boolean setOnDevice) {
        this.setOnDevice = setOnDevice;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }
}
