package co.ralbevio.mobile.push.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

/**
 * Receives the device's geofence transitions for the geofences GeofencesManager set, updates their
 * states and sends the matching location event.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "GeofenceBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError() || event.getTriggeringGeofences() == null) {
            Logger.w(TAG, "No geofence transition in " + intent, "Loc", "Geo");
            return;
        }
        String transition;
        switch (event.getGeofenceTransition()) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                transition = "enter";
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                transition = "exit";
                break;
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                transition = "dwell";
                break;
            default:
                return;
        }
        GeofenceStateManager states = GeofenceStateManager.getInstance(context);
        for (Geofence geofence : event.getTriggeringGeofences()) {
            String id = geofence.getRequestId();
            if ("dwell".equals(transition)) {
                states.setGeofenceDwelled(id);
            } else {
                states.setGeofenceEntered(id, "enter".equals(transition));
            }
            String locationId = id.startsWith("custom_") ? id.substring(7) : id;
            LocationEventsIntentService.sendLocationEvent(context, "geofence", locationId, transition);
        }
    }
}
