/*
 * Turns geofence transition intents from Google Play services into app events. onHandleIntent
 * skips all work while location support is disabled, logs errors and unhandled transition types,
 * and passes the geofences of enter, exit and dwell transitions to a new thread. That thread holds
 * LocationStore.LOCK while it checks each geofence's stored state against the transition. For each
 * transition that is not a repeat, it updates the state, sends a location event through
 * LocationEventsIntentService and broadcasts the geofence's serialized data. Request ids with the
 * "custom_" prefix are reported as custom locations and loaded from the local database; the rest
 * are fetched through GeofenceSync.
 */
package com.ibm.mce.sdk.location;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import org.json.JSONException;

import unnamed.EventSender;
import unnamed.EventType;
import unnamed.GeofenceDatabase;
import unnamed.GeofenceData;
import unnamed.GeofenceSerializer;
import unnamed.GeofenceSync;
import unnamed.LocationConfig;
import unnamed.LocationState;
import unnamed.LocationStore;
import unnamed.Logger2;
import unnamed.PlaceholderGeofence;

public class GeofenceIntentService extends IntentService {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * The name is given to the IntentService worker thread.
     */
    public GeofenceIntentService() {
        super("GeofenceIntentService");
    }

    /**
     * Formats request ids for logging: ids a and b give "{a, b}", and a null or empty list gives
     * "{}".
     */
    public final String formatRequestIds(List<Geofence> geofences) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (geofences != null && !geofences.isEmpty()) {
            builder.append(geofences.get(0).getRequestId());
            for (int i = 1; i < geofences.size(); i++) {
                builder.append(", ");
                builder.append(geofences.get(i).getRequestId());
            }
        }
        builder.append("}");

        return builder.toString();
    }

    /**
     * Loads data for a geofence id that has already lost its "custom_" prefix, from the local
     * database for custom geofences or through GeofenceSync otherwise. When neither finds it, a
     * PlaceholderGeofence with zero coordinates and -1 values is returned. The result is therefore
     * never null, so each entry, exit and dwell broadcast has an object to serialize.
     */
    public final GeofenceData loadGeofence(String geofenceId, boolean isCustom) {
        GeofenceData geofence;

        if (isCustom) {
            geofence = GeofenceDatabase.getInstance(getApplicationContext()).getDao().getGeofence(geofenceId);
        } else {
            geofence = GeofenceSync.fetchGeofence(getApplicationContext(), geofenceId);
        }

        if (geofence == null) {
            geofence = new PlaceholderGeofence(geofenceId, 0.0f, 0.0f, -1, -1);
        }

        return geofence;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (!LocationConfig.isEnabled(getApplicationContext())) {
            return;
        }

        Logger2.info("@Location.@Geofence.@IntentService", "onHandleIntent: event received.");
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            // Log the error.
            Logger2.error("@Location.@Geofence.@IntentService", "Location Services error: " + Integer.toString(geofencingEvent.getErrorCode()));
        } else {

            // Get the transition type.
            final int transitionType = geofencingEvent.getGeofenceTransition();
            Logger2.debug("@Location.@Geofence.@IntentService", "onHandleIntent: receive transition type: " + transitionType);

            if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER ||
                    transitionType == Geofence.GEOFENCE_TRANSITION_EXIT ||
                    transitionType == Geofence.GEOFENCE_TRANSITION_DWELL) {
                // Test that the reported transition was of interest.
                // Get the geofence(s) that were triggered.
                // A single event can trigger multiple geofences.
                final List<Geofence> geofences = geofencingEvent.getTriggeringGeofences();
                Logger2.debug("@Location.@Geofence.@IntentService", "onHandleIntent: received geofences: " + formatRequestIds(geofences));

                // The processing moves to a separate thread, so onHandleIntent returns without
                // waiting for state updates or sends. The final list is captured for that thread.
                if (geofences != null && !geofences.isEmpty()) {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Holding the lock keeps each state read and its update together. Two
                            // events for the same geofence therefore cannot both pass the repeat
                            // checks below, as far as other writers of LocationStore take the same
                            // lock.
                            synchronized (LocationStore.LOCK) {
                                LocationStore store = LocationStore.getInstance(getApplicationContext());
                                // Send the location event for each geofence that triggered this event.
                                for (Geofence geofence : geofences) {
                                    // A transition that repeats the stored state is discarded.
                                    LocationState state = store.getState(geofence.getRequestId());

                                    // Find out if the request id has the "custom_" prefix. If it
                                    // does, the geofence is custom.
                                    String geofenceId = geofence.getRequestId();
                                    String eventType = LocationEventsIntentService.GEOFENCE_EVENT_TYPE;
                                    boolean isCustom = false;
                                    // State stays keyed by the full request id, while events use
                                    // the stripped id. For "custom_42", the state is kept under
                                    // "custom_42" but the event is sent with id "42" and type
                                    // custom.
                                    if (geofenceId.startsWith("custom_")) {
                                        geofenceId = geofenceId.substring("custom_".length());
                                        eventType = LocationEventsIntentService.CUSTOM_LOCATION_EVENT_TYPE;
                                        isCustom = true;
                                    }

                                    if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER) {
                                        // An entry is reported when no state is stored or the
                                        // stored state is outside. A repeated entry while already
                                        // inside is dropped.
                                        if (state == null || state.isInside() == false) {
                                            LocationStore.getInstance(getApplicationContext()).setInside(geofence.getRequestId(), true);
                                            LocationEventsIntentService.sendLocationEvent(getApplicationContext(), eventType, geofenceId, LocationEventsIntentService.LOCATION_ENTER_EVENT_NAME);

                                            // A JSON failure here only skips the geofence
                                            // broadcast; the state update and the location event
                                            // above have already happened. sendLocationEvent
                                            // returns at once, because it sends on its own thread.
                                            try {
                                                GeofenceData geofenceObject = loadGeofence(geofenceId, isCustom);

                                                Bundle data = new Bundle();
                                                data.putString("com.ibm.mce.sdk.GEOFENCE", GeofenceSerializer.toJson(geofenceObject).toString());
                                                EventSender.send(getApplicationContext(), EventType.GEOFENCE_ENTRY, data, null);

                                            } catch (JSONException e) {
                                            }
                                        }

                                    } else if (transitionType == Geofence.GEOFENCE_TRANSITION_EXIT) {
                                        // An exit is reported when no state is stored or the
                                        // stored state is inside. A second exit in a row is
                                        // dropped.
                                        if (state == null || state.isInside() == true) {

                                            LocationStore.getInstance(getApplicationContext()).setInside(geofence.getRequestId(), false);
                                            LocationEventsIntentService.sendLocationEvent(getApplicationContext(), eventType, geofenceId, LocationEventsIntentService.LOCATION_EXIT_EVENT_NAME);

                                            try {
                                                GeofenceData geofenceObject = loadGeofence(geofenceId, isCustom);
                                                Bundle data = new Bundle();
                                                data.putString("com.ibm.mce.sdk.GEOFENCE", GeofenceSerializer.toJson(geofenceObject).toString());
                                                EventSender.send(getApplicationContext(), EventType.GEOFENCE_EXIT, data, null);
                                            } catch (JSONException e) {
                                            }

                                        }
                                    } else if (transitionType == Geofence.GEOFENCE_TRANSITION_DWELL) {
                                        // A dwell is reported when no state is stored or the
                                        // stored state is not already dwelling.
                                        if (state == null || state.isDwelling() == false) {

                                            LocationStore.getInstance(getApplicationContext()).setDwelling(geofence.getRequestId());
                                            LocationEventsIntentService.sendLocationEvent(getApplicationContext(), eventType, geofenceId, LocationEventsIntentService.LOCATION_DWELL_EVENT_NAME);

                                            try {
                                                GeofenceData geofenceObject = loadGeofence(geofenceId, isCustom);
                                                Bundle data = new Bundle();
                                                data.putString("com.ibm.mce.sdk.GEOFENCE", GeofenceSerializer.toJson(geofenceObject).toString());
                                                EventSender.send(getApplicationContext(), EventType.GEOFENCE_DWELL, data, null);
                                            } catch (JSONException e) {
                                            }

                                        }
                                    }

                                }
                            }
                        }
                    }).start();

                }

            } else {
                // Log the error.
                Logger2.debug("@Location.@Geofence.@IntentService", "onHandleIntent: unhandled transition type: " + transitionType);
            }
        }
    }
}
