/*
 * Receives fused location updates through a PendingIntent and, for each usable fix, refreshes
 * geofence states, replaces or resyncs the stored reference area, searches nearby locations when
 * needed, and checks geofence transitions itself. Reference-area syncs run on background threads.
 * Transition checks hold GeofencesManager.GEOFENCE_OPERATIONS_SYNC and send enter, dwell and exit
 * events through LocationEventsIntentService. The static startLocationUpdates and
 * stopLocationUpdates build the same PendingIntent, so a removal matches the earlier registration,
 * and they keep the requested flag in LocationPreferences in step.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration.LocationConfiguration.RequestConfiguration;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences.LocationsState;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences.ReferenceArea;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.Date;

import org.json.JSONException;

public class LocationBroadcastReceiver extends BroadcastReceiver implements SdkTags {
    public static final int DEFAULT_REQUEST_PRIORITY = 100;

    /**
     * The same component and request code 0 give an equal PendingIntent on every call, which lets
     * stopLocationUpdates remove what startLocationUpdates registered.
     */
    private static PendingIntent createLocationRequestsPendingIntent(Context context) {
        final int flags;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            // The location result is filled into the intent, so it has to stay mutable
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        }

        Intent intent = new Intent(context, LocationBroadcastReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    private static final String TAG = "@Location.@BroadcastReceiver";

    @Override
    public void onReceive(final Context context, Intent intent) {

        // When locations are disabled, any update that still arrives turns off the request so no
        // further ones are delivered.
        if (LocationPreferences.isEnableLocations(context)) {
            if (LocationResult.hasResult(intent)) {
                LocationResult locationResult = LocationResult.extractResult(intent);

                Location lastLocation = locationResult.getLastLocation();
                Logger.d(TAG, "Received device location update: " + lastLocation, "Loc", "Geo");
                if (lastLocation != null) {
                    deviceLocationUpdate(context, lastLocation);
                }
            } else {
                Logger.d(TAG, "Locations update arrived with no result", "Loc", "Geo");
            }
        } else {
            Logger.d(TAG, "Locations are disabled - removing location requests", "Loc", "Geo");
            stopLocationUpdates(context);
        }
    }

    /**
     * Order matters: geofence states are normalized first, then the reference area is handled,
     * then transitions are detected, and last the fix is broadcast as JSON under the LOCATION
     * extra.
     */
    private void deviceLocationUpdate(final Context context, final Location location) {
        Logger.d(TAG, "Performing device location update procedure", "Loc", "Geo");

        GeofenceStateManager.getInstance(context).normalize(location);

        final ReferenceArea refArea = LocationPreferences.getCurrentRefArea(context);

        // A new area is needed when none is stored, when it has no center, or when the fix is
        // farther from the center than the radius. For example, a fix 12000 m from the center of a
        // 10000 m area triggers one.
        if (refArea == null || refArea.getLocation() == null || refArea.getLocation().distanceTo(location) > refArea.getRadius()) {
            Logger.v(TAG, "Reference area requires an update", "Loc", "Geo");

            final ReferenceArea newRefArea = newReferenceArea(context, location);

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger.v(TAG, "Creating new reference area: " + newRefArea.getLocation() + ",  " + newRefArea.getRadius() + ", " + Iso8601.toString(newRefArea.getLastSynched()), "Loc", "Geo");

                        // The stored geofences are cleared before syncing, because they belong to
                        // the old area.
                        LocationsDatabaseHelper.geGeofencesDatabaseHelper(context).clear();

                        LocationManager.syncCurrentReferenceArea(context, newRefArea, location);
                    } catch (Exception e) {
                        Logger.e(TAG, "Failed to sync reference area", e, "Loc", "Geo");
                    }
                }
            });
            thread.start();

        } else {
            // Inside the current area, a resync happens only after the configured interval has
            // passed since the last sync.
            if (System.currentTimeMillis() - refArea.getLastSynched().getTime() > LocationPreferences.getSyncInterval(context)) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Logger.v(TAG, "Synchronizing current reference area: " + refArea.getLocation() + ",  " + refArea.getRadius() + ", " + Iso8601.toString(refArea.getLastSynched()), "Loc", "Geo");
                            LocationManager.syncCurrentReferenceArea(context, refArea, location);
                        } catch (Exception e) {
                            Logger.e(TAG, "Failed to synchronize ref area", e, "Loc", "Geo");
                        }
                    }
                });
                thread.start();
            }

            LocationsState locationState = LocationPreferences.getCurrentLocationsState(context);
            // A new nearby search runs when there is no earlier search point or the device has
            // moved beyond the last search radius.
            if (locationState == null || locationState.getLastSearchLocation() == null || Math.abs(location.distanceTo(locationState.getLastSearchLocation())) > locationState.getLastSearchRadius()) {
                Logger.v(TAG, "Searching for geofences...", "Loc", "Geo");
                LocationManager.registerNearbyLocations(context, location);
            }
        }

        try {
            Bundle extras = new Bundle();
            detectGeofences(context, location);
            extras.putString("co.ralbevio.mobile.push.sdk.LOCATION", LocationUtil.locationToJSON(location).toString());
            // Broadcast the location update to any listeners
            MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.LOCATION_UPDATE, extras, null);
        } catch (JSONException e) { }
    }

    /**
     * Starts a fresh LocationsState and stores an area centered on a point fuzzed by 5% of the
     * radius; a 10000 m radius gives a 500 m fuzz. The raw fix is kept as well, and epoch time is
     * recorded as the last sync.
     */
    private ReferenceArea newReferenceArea(Context context, Location location) {
        LocationsState locationsState = new LocationsState(context);
        LocationPreferences.setCurrentLocationsState(context, locationsState);
        int referenceRadius = LocationPreferences.getRefAreaRadius(context);
        int fuzzRadius = (int) (referenceRadius * 0.05);
        Location fuzzedLocation = LocationUtil.fuzzLocation(location, fuzzRadius);

        ReferenceArea refArea = new ReferenceArea(fuzzedLocation, location, referenceRadius, new Date(0));
        LocationPreferences.setCurrentRefArea(context, refArea);
        return refArea;
    }

    /**
     * Matching ignores case; any other value, including null, falls back to
     * DEFAULT_REQUEST_PRIORITY.
     */
    public static int getLocationPriority(String locationPriority) {
        int priority;
        if ("balanced".equalsIgnoreCase(locationPriority)) {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        } else if ("highAccuracy".equalsIgnoreCase(locationPriority)) {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
        } else if ("lowPower".equalsIgnoreCase(locationPriority)) {
            priority = LocationRequest.PRIORITY_LOW_POWER;
        } else if ("noPower".equalsIgnoreCase(locationPriority)) {
            priority = LocationRequest.PRIORITY_NO_POWER;
        } else {
            priority = DEFAULT_REQUEST_PRIORITY;
        }
        return priority;
    }

    /**
     * For each active state, a fix inside the radius sends enter if not yet entered, otherwise
     * dwell once the elapsed time reaches the dwell time. For example, a 300 s dwell entered
     * 250000 ms ago gives no dwell yet. A fix outside the radius sends exit only if the state was
     * entered.
     */
    private static void detectGeofences(Context context, Location lastLocation) {
        synchronized (GeofencesManager.GEOFENCE_OPERATIONS_SYNC) {
            Logger.d(TAG, "Programatically detecting geofences...");
            GeofenceStateManager geofenceStates = GeofenceStateManager.getInstance(context);
            if (geofenceStates != null) {
                for (GeofenceState state : geofenceStates.geofenceStates) {
                    Logger.d(TAG, "Processing geofence state: " + state.getId() + ", " + state.isActive(), "Loc", "Geo");
                    if (state.isActive()) {
                        Location stateLocation = new Location("");
                        stateLocation.setLongitude(state.getLongitude());
                        stateLocation.setLatitude(state.getLatitude());
                        float distanceTo = Math.abs(stateLocation.distanceTo(lastLocation));
                        boolean isWithinLocation = distanceTo <= state.getRadius();
                        Logger.d(TAG, "Checking active geofence state: " + state.getId() + ", " + state.isEntered() + ", " + state.isDwelled() + ", " + stateLocation + ", " + state.getRadius() + ", " + distanceTo + ", " + isWithinLocation, "Loc", "Geo");
                        if (isWithinLocation) {
                            if (!state.isEntered()) {
                                sendGeofenceEnterEvent(context, geofenceStates, state);
                            } else if (!state.isDwelled()) {
                                long currentTime = System.currentTimeMillis();
                                long enterTime = state.getEnterTime();
                                if (enterTime != -1L) {
                                    long differenceTime = currentTime - enterTime;
                                    Logger.d(TAG, "Checking dwell: " + currentTime + ", " + enterTime + ", " + differenceTime + ", " + state.getDwellTime(), "Loc", "Geo");
                                    if (differenceTime >= state.getDwellTime() * 1000) {
                                        sendGeofenceDwellEvent(context, geofenceStates, state);
                                    }
                                } else {
                                    // With no recorded enter time, the state is marked entered
                                    // again without sending an event, so the dwell check can run
                                    // on a later fix.
                                    geofenceStates.setGeofenceEntered(state.getId(), true);
                                }

                            }
                        } else {
                            if (state.isEntered()) {
                                sendGeofenceExitEvent(context, geofenceStates, state);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the "custom_" prefix that GeofencesManager adds, so "custom_abc" becomes "abc";
     * other ids are returned as they are.
     */
    private static String getLocationId(GeofenceState state) {
        String result = state.getId();
        if(result.startsWith("custom_")) {
            result = result.substring(7);
        }
        return result;
    }

    /**
     * Each sender updates the stored state before sending the event, so the same transition is not
     * reported again on the next fix.
     */
    private static void sendGeofenceDwellEvent(Context context, GeofenceStateManager geofenceStates, GeofenceState state) {
        String locationId = getLocationId(state);
        Logger.d(TAG, "Sending dwell event for " + locationId, "Loc", "Geo");
        geofenceStates.setGeofenceDwelled(state.getId());
        LocationEventsIntentService.sendLocationEvent(context, "geofence", locationId, "dwell");
    }

    private static void sendGeofenceEnterEvent(Context context, GeofenceStateManager geofenceStates, GeofenceState state) {
        String locationId = getLocationId(state);
        Logger.d(TAG, "Sending enter event for " + locationId, "Loc", "Geo");
        geofenceStates.setGeofenceEntered(state.getId(), true);
        LocationEventsIntentService.sendLocationEvent(context, "geofence", locationId, "enter");
    }

    private static void sendGeofenceExitEvent(Context context, GeofenceStateManager geofenceStates, GeofenceState state) {
        String locationId = getLocationId(state);
        Logger.d(TAG, "Sending exit event for " + locationId, "Loc", "Geo");
        geofenceStates.setGeofenceEntered(state.getId(), false);
        LocationEventsIntentService.sendLocationEvent(context, "geofence", locationId, "exit");
    }

    public static void startLocationUpdates(Context context) {

        // An earlier request is removed first, so that only the new configuration stays
        // registered.
        if (LocationPreferences.isLocationRequested(context)) {
            stopLocationUpdates(context);
        }

        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        LocationRequest locationRequest = LocationRequest.create();
        MceSdkConfiguration mceSdkConfiguration = SdkPreferences.getMceConfiguration(context);
        // Without a stored configuration nothing is requested, and the requested flag stays false.
        if (mceSdkConfiguration != null) {

            RequestConfiguration requestConfig = mceSdkConfiguration.getLocationConfiguration().getRequestConfiguration();

            locationRequest.setInterval(requestConfig.getInterval());

            // The fastest interval and the smallest displacement are set only when they are
            // positive; otherwise the library defaults stay.
            if (requestConfig.getFastestInterval() > 0) {
                locationRequest.setFastestInterval(requestConfig.getFastestInterval());
            }
            if (requestConfig.getSmallestDisplacement() > 0) {
                locationRequest.setSmallestDisplacement(requestConfig.getSmallestDisplacement());
            }

            int priority = requestConfig.getPriority();
            // A priority of -1 is replaced by the default, and that default is saved back into the
            // stored configuration.
            if (priority == -1) {
                priority = DEFAULT_REQUEST_PRIORITY;
                requestConfig.setPriority(priority);
                SdkPreferences.setMceConfiguration(context, mceSdkConfiguration);
            }
            locationRequest.setPriority(priority);
            Logger.d(TAG, "Generating location request " + requestConfig, "Loc", "Geo");
            fusedLocationClient.requestLocationUpdates(locationRequest, createLocationRequestsPendingIntent(context));

            LocationPreferences.setLocationRequested(context, true);
        }
    }

    /**
     * Removes the updates, cancels the shared PendingIntent and always clears the requested flag.
     */
    public static void stopLocationUpdates(Context context) {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        PendingIntent pendingIntent = createLocationRequestsPendingIntent(context);
        fusedLocationClient.removeLocationUpdates(pendingIntent);
        pendingIntent.cancel();

        LocationPreferences.setLocationRequested(context, false);
    }
}
