package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.location.Location;

import java.util.Iterator;
import java.util.List;

/**
 * The states of the tracked geofences, kept in LocationPreferences and saved after each change.
 */
public class GeofenceStateManager {

    private static GeofenceStateManager instance;

    private final Context context;
    final List<GeofenceState> geofenceStates;

    private GeofenceStateManager(Context context) {
        this.context = context.getApplicationContext();
        this.geofenceStates = LocationPreferences.getGeofenceStates(this.context);
    }

    public static synchronized GeofenceStateManager getInstance(Context context) {
        if (instance == null) {
            instance = new GeofenceStateManager(context);
        }
        return instance;
    }

    public synchronized GeofenceState getGeofenceState(String id) {
        for (GeofenceState state : geofenceStates) {
            if (state.getId().equals(id)) {
                return state;
            }
        }
        return null;
    }

    /** Marks a geofence tracked or not; a geofence seen for the first time takes its place from the locations database. */
    public synchronized void setGeofenceActive(String id, boolean active, boolean setOnDevice) {
        GeofenceState state = getGeofenceState(id);
        if (state == null) {
            MceLocation location = null;
            LocationsDatabaseHelper.LocationCursor cursor = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context).getLocation(id);
            if (cursor != null && cursor.getCount() > 0) {
                location = cursor.getLocation();
            }
            if (cursor != null) {
                cursor.close();
            }
            state = location != null
                    ? new GeofenceState(id, location.getLatitude(), location.getLongitude(), location.getRadius(), location.getDwellTime(), false, false, active)
                    : new GeofenceState(id, 0, 0, 0, 0, false, false, active);
            geofenceStates.add(state);
        }
        state.setActive(active);
        state.setSetOnDevice(setOnDevice);
        save();
    }

    public synchronized void setGeofenceEntered(String id, boolean entered) {
        GeofenceState state = getGeofenceState(id);
        if (state != null) {
            state.setEntered(entered);
            state.setEnterTime(entered ? System.currentTimeMillis() : -1);
            if (!entered) {
                state.setDwelled(false);
            }
            save();
        }
    }

    public synchronized void setGeofenceDwelled(String id) {
        GeofenceState state = getGeofenceState(id);
        if (state != null) {
            state.setDwelled(true);
            save();
        }
    }

    public synchronized void deactivateAll() {
        for (GeofenceState state : geofenceStates) {
            state.setActive(false);
        }
        save();
    }

    public synchronized void setAllNotOnDevice() {
        for (GeofenceState state : geofenceStates) {
            state.setSetOnDevice(false);
        }
        save();
    }

    /** Drops the states that are neither tracked nor entered, as of a new device location. */
    public synchronized void normalize(Location location) {
        Iterator<GeofenceState> it = geofenceStates.iterator();
        while (it.hasNext()) {
            GeofenceState state = it.next();
            if (!state.isActive() && !state.isEntered()) {
                it.remove();
            }
        }
        save();
    }

    private void save() {
        LocationPreferences.setGeofenceStates(context, geofenceStates);
    }
}
