/*
 * Keeps the platform geofence registrations in step with the ids that the persisted LocationsState
 * queues for adding and removing. One shared instance is built lazily. Its constructor and
 * ensureGeofenceOperations both drive performGeofenceUpdate, which reads the state under
 * GEOFENCE_OPERATIONS_SYNC and then sends one add request, or else one remove request, or else
 * clears the task-active flag. Success callbacks update the state and call performGeofenceUpdate
 * again, so queued work drains one request at a time; failure callbacks complete the task and mark
 * it inactive. The state is read from and written back to LocationPreferences each time rather
 * than kept in fields.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class GeofencesManager implements SdkTags {

    private static final String TAG = "@Location.$Geofence.@Manager";

    /**
     * Public lock shared with LocationBroadcastReceiver.detectGeofences, so state updates made
     * here under it and the transition checks made there do not interleave.
     */
    public static final Object GEOFENCE_OPERATIONS_SYNC = new Object();

    private Context context;

    /**
     * Guards only the creation of the shared instance in getInstance.
     */
    private static final Object LOCK = new Object();

    /**
     * It is volatile so that a thread reading it outside LOCK in getInstance sees a fully
     * constructed manager.
     */
    private static volatile GeofencesManager instance;

    private GeofencingClient geofencingClient;

    /**
     * Starts a background thread that runs one update pass right away, so creating the manager
     * starts any queued adds or removes; this pass neither checks nor sets the task-active flag.
     */
    public GeofencesManager(Context context) {
        this.context = context;
        geofencingClient = LocationServices.getGeofencingClient(context);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.v(TAG, "performGeofenceUpdate in thread", "Loc", "Geo");
                performGeofenceUpdate();
            }
        });
        thread.start();
    }

    /**
     * Sends every location in one request and handles the outcome later in the listeners. Any
     * throwable while building or submitting is logged and clears the task-active flag through
     * disconnectClient, so ensureGeofenceOperations can start again.
     */
    private void addNewGeofences(List<LocationApi> locations) {
        try {
            List<Geofence> geofencesToAdd = new ArrayList<>(locations.size());
            for(LocationApi location : locations){

                Logger.v(TAG, "[qamark] addNewGeofences: added geofence trigger for: " + location, "Loc", "Geo");

                // CustomLocation ids get a "custom_" prefix; removeGeofences applies the same rule
                // so the ids match, and LocationBroadcastReceiver.getLocationId strips the prefix
                // again.
                String locationName = location.getId();
                if(location instanceof CustomLocation) {
                    locationName = "custom_" + locationName;
                }
                // Dwell time is multiplied by 1000 because the loitering delay is in milliseconds,
                // so 30 becomes 30000; the expiration is 86400000 ms per day times 365, which is
                // one year.
                Geofence geofence = new Geofence.Builder()
                        .setCircularRegion(
                                location.getLatitude(),
                                location.getLongitude(),
                                location.getRadius())
                        .setRequestId(locationName)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL)
                        .setLoiteringDelay(location.getDwellTime() * 1000)
                        .setExpirationDuration(86400000L * 365)
                        .build();

                geofencesToAdd.add(geofence);
            }

            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            builder.addGeofences(geofencesToAdd);
            // INITIAL_TRIGGER_ENTER makes the platform report an enter transition at once for a
            // geofence the device is already inside.
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);

            Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every add. It
            // is mutable so the platform can place the transition details in the delivered intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            // The request ids are copied into a final array so that the asynchronous callbacks can
            // pass them to the state update.
            final String[] geofences = new String[geofencesToAdd.size()];
            int i = 0;
            for(Geofence geofence : geofencesToAdd) {
                geofences[i++] = geofence.getRequestId();
            }
            try {
                geofencingClient.addGeofences(builder.build(), pendingIntent)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                onSuccessfulGeofenceAdd(geofences);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Logger.e(TAG, "Failed add reason", e, "Loc", "Geo");
                                onFailedGeofencesAdd(geofences);
                            }
                        });
            } catch (SecurityException se) {
                throw se;
            }
        } catch (Throwable t) {
            Logger.e(TAG, "unexpected error while building geofences triggers", t, "Loc", "Geo");
            disconnectClient();
        }
    }

    /**
     * Only the persisted task-active flag is cleared. Java monitors are reentrant, so this also
     * works when it is called from performGeofenceUpdate, which already holds the lock.
     */
    private void disconnectClient() {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            setInactiveState();
        }
    }

    /**
     * Double-checked locking. The first check skips LOCK once the instance exists, and the second
     * check stops two threads from both constructing one. Only the context from the first
     * successful call is kept.
     */
    public static GeofencesManager getInstance(Context context) {
        if(instance() != null){
            return instance();
        }
        synchronized (LOCK) {
            if(instance() == null) {
                instance = new GeofencesManager(context);
            }
            return instance();
        }
    }

    private static GeofencesManager instance() {
        return instance;
    }

    /**
     * Reports the ids to the state with false, completes the task and clears the task-active flag;
     * no further pass starts from here.
     */
    private void onFailedGeofencesAdd(String[] geofences) {
        LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
        locationsState.geofencesAdded(geofences, false);

        Logger.e(TAG, "Adding geofences failed -> " + Arrays.asList(geofences), "Loc", "Geo");

        locationsState.taskCompleted();

        LocationPreferences.setCurrentLocationsState(context, locationsState);
        disconnectClient();
    }

    /**
     * Ends the same way as a failed add: the state is updated and saved, the task is completed and
     * marked inactive, and no next pass starts.
     */
    private void onFailedGeofencesRemove(String[] geofences) {
        LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
        locationsState.geofencesAdded(geofences, false);

        Logger.e(TAG, "Removing deprecated geofences failed -> " + locationsState.getCurrentGeofencesInTask(), "Loc", "Geo");

        locationsState.taskCompleted();

        LocationPreferences.setCurrentLocationsState(context, locationsState);
        disconnectClient();
    }

    /**
     * Saves the updated state under the shared lock, then runs the next pass, which sends the next
     * add or remove or clears the active flag when both queues are empty.
     */
    private void onSuccessfulGeofenceAdd(String[] geofences) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
            locationsState.geofencesAdded(geofences, false);

            Logger.d(TAG, "onAddGeofencesResult: adding geofences succeeded: " + Arrays.asList(geofences), "Loc", "Geo");

            LocationPreferences.setCurrentLocationsState(context, locationsState);
            performGeofenceUpdate();
        }
    }

    private void onSuccessfulGeofenceRemove(String[] geofences) {
        LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
        locationsState.geofencesRemoved();

        Logger.d(TAG, "onRemoveGeofencesByRequestIdsResult: removing deprecated geofences succeeded: " + locationsState.getCurrentGeofencesInTask(), "Loc", "Geo");

        LocationPreferences.setCurrentLocationsState(context, locationsState);
        performGeofenceUpdate();
    }

    /**
     * Returns true when it started an add or a remove and false when both queues were empty. Adds
     * come first: with A queued to add and B queued to remove, this pass adds A, the success
     * callback calls this again, and that second pass removes B.
     */
    private boolean performGeofenceUpdate() {
        Logger.v(TAG, "performGeofenceUpdate", "Loc", "Geo");
        boolean isSomethingHappened = false;
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            Logger.v(TAG, "performGeofenceUpdate in sync", "Loc", "Geo");

            LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);

            if (!locationsState.getGeofencesToAdd().isEmpty()) {
                isSomethingHappened = true;
                // The task is marked started and the state is saved before the request is sent.
                locationsState.addTaskStarted();
                LocationPreferences.setCurrentLocationsState(context, locationsState);

                // add all new geofences
                addNewGeofences(LocationManager.getLocations(context, locationsState.getGeofencesToAdd()));
                return isSomethingHappened;
            } else {
                Logger.v(TAG, "performGeofenceUpdate - thread: no geofences found", "Loc", "Geo");
            }

            if (!locationsState.getGeofencesToRemove().isEmpty()) {
                Logger.v(TAG, "performGeofenceUpdate - thread: found deprecated geofences - removing all deprecated geofences", "Loc", "Geo");

                isSomethingHappened = true;
                // Unlike the add branch, the state is saved only after the remove request has been
                // submitted, so removeTaskStarted and any taskCompleted are written together.
                locationsState.removeTaskStarted();
                // remove all old geofences
                // If the locations can't all be resolved, remove them by their ids
                if (!removeGeofences(LocationManager.getLocations(context, locationsState.getGeofencesToRemove()))) {
                    List<String> toDelete = new LinkedList<>();
                    toDelete.addAll(locationsState.getGeofencesToRemove());
                    // With no ids left there is nothing to remove and no callback will come, so
                    // the task is completed here.
                    if (!toDelete.isEmpty()) {
                        removeGeofencesByIds(toDelete);
                    } else {
                        locationsState.taskCompleted();
                    }
                }
                LocationPreferences.setCurrentLocationsState(context, locationsState);
            } else {
                Logger.d(TAG, "performGeofenceUpdate - thread: no deprecated geofences found - disconnecting", "Loc", "Geo");
                disconnectClient();
            }
        }
        return isSomethingHappened;
    }

    /**
     * Returns true only when a remove request was submitted for the resolved locations. It returns
     * false for an empty list or on any exception, and the caller then removes by the stored ids
     * instead.
     */
    private boolean removeGeofences(List<LocationApi> locationsToDelete) {
        try {
            Logger.v(TAG, "removeGeofences: removing geofence trigger for: " + locationsToDelete, "Loc", "Geo");
            List<String> requestIdsToDelete = new ArrayList<>(locationsToDelete.size());
            for (LocationApi location : locationsToDelete) {
                String requestId = location.getId();
                if (location instanceof CustomLocation) {
                    requestId = "custom_" + requestId;
                }
                requestIdsToDelete.add(requestId);
            }
            if (!requestIdsToDelete.isEmpty() && requestIdsToDelete.size() == locationsToDelete.size()) {
                final String[] geofences = new String[requestIdsToDelete.size()];
                int i = 0;
                for(String requestId : requestIdsToDelete) {
                    geofences[i++] = requestId;
                }
                geofencingClient.removeGeofences(requestIdsToDelete)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                onSuccessfulGeofenceRemove(geofences);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Logger.e(TAG, "Failed remove reason", e, "Loc", "Geo");
                                onFailedGeofencesRemove(geofences);
                            }
                        });
            } else {
                Logger.d(TAG, "Some or all gefences for delete were not found - deleting by ids", "Loc", "Geo");
                return false;
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error during remove geofences", e, "Loc", "Geo");
            return false;
        }
        return true;
    }

    /**
     * Removes directly by request id without resolving locations; a failure to submit is only
     * logged and changes no state.
     */
    private void removeGeofencesByIds(List<String> requestIdsToDelete) {
        try {
            Logger.v(TAG, "removeGeofences: removing geofence trigger for ids: " + requestIdsToDelete, "Loc", "Geo");
            final String[] geofences = requestIdsToDelete.toArray(new String[requestIdsToDelete.size()]);
            geofencingClient.removeGeofences(requestIdsToDelete)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            onSuccessfulGeofenceRemove(geofences);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Logger.e(TAG, "Failed remove reason", e, "Loc", "Geo");
                            onFailedGeofencesRemove(geofences);
                        }
                    });
        } catch (Exception e) {
            Logger.e(TAG, "Error during remove geofences by ids", e, "Loc", "Geo");
        }
    }

    private void setInactiveState() {
        LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
        locationsState.setIsTaskActive(false);
        LocationPreferences.setCurrentLocationsState(context, locationsState);
    }

    /**
     * Starts a pass only when no task is marked active and some ids are queued. The flag is set
     * first, so later calls return without starting a second chain while one is running.
     */
    public void ensureGeofenceOperations() {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
            if (!locationsState.isTaskActive() && (!locationsState.getGeofencesToAdd().isEmpty() || !locationsState.getGeofencesToRemove().isEmpty())) {
                locationsState.setIsTaskActive(true);
                LocationPreferences.setCurrentLocationsState(context, locationsState);
                performGeofenceUpdate();
            }
        }
    }

}
