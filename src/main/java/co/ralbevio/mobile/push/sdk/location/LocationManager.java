/*
 * Keeps a device's location tracking in step with a server and with the device's position. It
 * switches the feature on and off, syncs a stored reference area with the server, and picks which
 * stored geofences, iBeacons and custom locations near the device are tracked. verifyLocationTasks
 * calls syncCurrentReferenceArea once the area's last sync is older than the sync interval. That
 * sync posts the area, stores the returned locations and recomputes the nearby set.
 * registerNearbyLocations does the same recomputation for a new device fix, using
 * getRelevantLocations to adapt the search radius. Shared state lives in LocationPreferences; a
 * sync holds SYNC_LOCATION and then GEOFENCE_OPERATIONS_SYNC, in that order.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.location.Location;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.beacons.IBeacon;
import co.ralbevio.mobile.push.sdk.beacons.IBeaconsPreferences;
import co.ralbevio.mobile.push.sdk.beacons.MceBluetoothScanner;
import co.ralbevio.mobile.push.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import co.ralbevio.mobile.push.sdk.location.cognitive.CognitiveLocationManager;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomRule;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("UnusedDeclaration")
public class LocationManager implements SdkTags {
    private static final String TAG = "@Location.@Manager";

    /**
     * Held for the whole of syncCurrentReferenceArea, so two syncs never post and write the
     * databases at the same time. The geofence lock is taken inside it, never the other way round
     * here.
     */
    private static final Object SYNC_LOCATION = new Object();

    /**
     * Verifies that the location tasks and services are available
     *
     * @param context Application context
     * @param isAsync true to perform the verification in a new thread
     */
    public static void verifyLocationTasks(final Context context, boolean isAsync) {
        // Every Throwable is caught and logged, so callers never see a failure, including the
        // exceptions syncCurrentReferenceArea throws when the device is not registered or the
        // server call fails.
        try {
            if (LocationPreferences.isEnableLocations(context)) {
                // The async path just reruns this method with isAsync false on a new, untracked
                // thread, so the caller returns at once and gets no result.
                if (isAsync) {
                    Logger.d(TAG, "Starting location verification tasks thread", "Loc");
                    new Thread() {
                        @Override
                        public void run() {
                            Logger.d(TAG, "Performing location verification tasks in a thread", "Loc");
                            verifyLocationTasks(context, false);
                        }
                    }.start();
                } else {
                    // Runs on every synchronous verification while locations are enabled, before
                    // the staleness check and whether or not a sync follows.
                    LocationEventsIntentService.sendEvents(context, null);
                    LocationPreferences.ReferenceArea refArea = LocationPreferences.getCurrentRefArea(context);
                    Logger.v(TAG, "Location verify task: refArea = " + refArea, "Loc");
                    // Sync only when a reference area exists and its age exceeds the interval;
                    // e.g. with an interval of 3600000 ms and a last sync 4000000 ms ago, 4000000
                    // > 3600000 and a sync starts, while at 3000000 ms nothing happens.
                    if (refArea != null && System.currentTimeMillis() - refArea.getLastSynched().getTime() > LocationPreferences.getSyncInterval(context)) {
                        // Current reference area is old. try syncing location
                        LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
                        // The last search location is passed on as the point used for custom
                        // location reports and trimming; without a stored state the sync is
                        // skipped.
                        if (locationsState != null) {
                            Logger.v(TAG, "Location verify task: sync location: " + locationsState.getLastSearchLocation() + ",  " + refArea.getRadius() + ", " + Iso8601.toString(refArea.getLastSynched()), "Loc");
                            syncCurrentReferenceArea(context, refArea, locationsState.getLastSearchLocation());
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Logger.e(TAG, "Failed to perform location location tasks verification", t, "Loc");


        }
    }

    /**
     * Enable locations - which means checking for location updates asking for locations from
     * servers settings etc
     *
     * @param context Application applicationContext
     */
    public static void enableLocationSupport(Context context) {
        // Both branches start location updates with the same argument; only the first enable
        // writes the flag, so a repeated call just restarts updates.
        if (!LocationPreferences.isEnableLocations(context)) {
            Logger.d(TAG, "Enabling location support", "Loc", "Geo");
            LocationPreferences.setEnableLocations(context, true);
            LocationRetrieveService.startLocationUpdates(context, false);
        } else {
            Logger.d(TAG, "Re-Enabling location support", "Loc", "Geo");
            LocationRetrieveService.startLocationUpdates(context, false);
        }
    }

    /**
     * Disable location support means removing the background services, remove geo fences etc.
     *
     * @param context Application context
     */
    public static void disableLocationSupport(Context context) {
        // Does nothing when already disabled. Otherwise it cancels the scheduled sync task, clears
        // the stored reference area and search state, clears the enable flag, turns the Bluetooth
        // scanner flag off and deactivates all geofences.
        if (LocationPreferences.isEnableLocations(context)) {
            Logger.d(TAG, "Disabling location support", "Loc", "Geo");

            MceSdkTaskScheduler.cancel(context, LocationSyncTask.getInstance());
            LocationPreferences.setCurrentRefArea(context, null);
            LocationPreferences.setCurrentLocationsState(context, null);
            LocationPreferences.setEnableLocations(context, false);
            IBeaconsPreferences.setBluetoothScannerEnabled(context, false);
            GeofenceStateManager.getInstance(context).deactivateAll();

        }
    }

    /**
     * Registers nearby locations to the current location received from the location services
     * The method will try to search for nearby locations based on the preferences.
     * Locations search will auto adjust the search radius according to the number of results -
     * and will try to keep between the bounding numbers
     * The nearby locations found will than have geoFence regions be registered into system
     *
     * @param context     Application context
     * @param newLocation current location
     * @return the radius of the locations retrieved
     */
    public static int registerNearbyLocations(Context context, Location newLocation) {
        // The lock covers the whole search and state update, so it cannot interleave with the
        // sync's update of the same locations state and geofence operations.
        synchronized (GeofencesManager.GEOFENCE_OPERATIONS_SYNC) {
            if (newLocation != null) {
                // we got a real location update. Search for nearest locations and cache it
                Logger.v(TAG, "registerNearbyLocations: was called with location: " + createDebugString(newLocation), "Loc", "Geo");
                // Read before the search and written back after updateSearch, so the stored state
                // reflects this fix.
                LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);

                LocationsSearchResult locationsSearchResult = getRelevantLocations(context, newLocation);
                // No reference area is stored yet, so there is nothing to search: no state changes.
                if (locationsSearchResult == null) {
                    return 0;
                }

                // The do-while reads the current row before moveToNext, so the cursor must already
                // stand on its first row whenever its count is positive.
                LocationsDatabaseHelper.LocationCursor locations = locationsSearchResult.getSearchResults();

                List<LocationApi> newServerInrangeLocationsForSearch = new LinkedList<LocationApi>();
                if (locations.getCount() > 0) {
                    do {
                        newServerInrangeLocationsForSearch.add(locations.getLocation());

                    } while (locations.moveToNext());
                }
                // The cursor is closed only after every row is copied into the list, so no row is
                // read after close.
                locations.close();
                // Custom locations reported for this fix join the database results only when they
                // carry a place id, and then compete by distance for the limited slots.
                for (CustomLocation customLocation : CognitiveLocationManager.reportDeviceLocation(context, newLocation)) {
                    if (customLocation.getPlaceId() != null) {
                        newServerInrangeLocationsForSearch.add(customLocation);
                    }
                }
                // The merged list may exceed the maximum because custom locations are added after
                // the radius search has already balanced the database count.
                List<LocationApi> newTrimmedServerInrangeLocationsForSearch = trimListIfNeeded(context, newLocation, newServerInrangeLocationsForSearch);

                Logger.v(TAG, "[qamark] Relevant locations for " + newLocation + " are: " + newTrimmedServerInrangeLocationsForSearch + ". search radius is " + locationsSearchResult.getResultsRadius(), "Loc", "Geo");
                // Records the fix, the chosen radius and the trimmed list in the state, which is
                // persisted on the next line.
                locationsState.updateSearch(context, newLocation, locationsSearchResult.getResultsRadius(), newTrimmedServerInrangeLocationsForSearch);
                LocationPreferences.setCurrentLocationsState(context, locationsState);

                // The scanner flag follows the tracked beacon ids: cleared when none are tracked
                // and it is on, set when some are tracked and it is off. When it already matches,
                // nothing changes.
                if (locationsState.getTrackedBeaconsIds().isEmpty() && IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
                    Logger.v(TAG, "No iBeacons in relevant locations. Disabling bluetooth scanner", "Loc", "Geo");
                    IBeaconsPreferences.setBluetoothScannerEnabled(context, false);

                } else if (!locationsState.getTrackedBeaconsIds().isEmpty() && !IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
                    Logger.v(TAG, "Found iBeacons in relevant locations. Enabling bluetooth scanner", "Loc", "Geo");
                    IBeaconsPreferences.setBluetoothScannerEnabled(context, true);
                    // The flag is read back after setting it, and the scanner starts only if the
                    // enabled state actually stuck.
                    if (IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
                        MceBluetoothScanner.startBluetoothScanner(context);
                    }
                }

                // make sure the geofences we got are registered
                GeofencesManager.getInstance(context).ensureGeofenceOperations();

                // Returns the radius chosen by getRelevantLocations; callers get 0 both for a null
                // location and for a missing reference area.
                return locationsSearchResult.getResultsRadius();
            } else {
                Logger.e(TAG, "registerNearbyLocations received a null location", "Loc", "Geo");
                return 0;
            }
        }
    }

    /**
     * Syncs the current reference area with the server. The server returns new location details -
     * those may be trimmed and than we need to make sure to check for the relevant locations to
     * the last search area
     *
     * @param context  Application context
     * @param refArea  the reference area to sync
     * @param location the location used for custom location reports and trimming
     */
    public static void syncCurrentReferenceArea(Context context, LocationPreferences.ReferenceArea refArea, Location location) throws Exception {
        synchronized (SYNC_LOCATION) {
            RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            // Both a channel id and a user id are required; otherwise this throws "Not Registered"
            // and no request is sent.
            if (details.getChannelId() != null && details.getUserId() != null) {
                Logger.d(TAG, "Last synched for sync request: " + Iso8601.toPrintableString(refArea.getLastSynched()));
                // The payload carries the area's centre, radius and last sync time, e.g.
                // {"longitude":..., "latitude":..., "radius":5000, "lastSynced":"<ISO 8601>"}.
                JSONObject locationPayload = generateLocationJson(context, refArea.getLocation(), refArea.getRadius(), refArea.getLastSynched());
                Logger.v(TAG, "Sending the following location json: " + locationPayload.toString(), "Loc", "Geo");
                String locationUrl = LocationPreferences.URL.getLocationsUrl(context);
                Logger.v(TAG, "Locations sync using url: " + locationUrl + " and payload: " + locationPayload, "Loc", "Geo");
                HttpHelper.Response serverResponse = HttpHelper.postJson(locationUrl, locationPayload.toString());

                // Counts as success on HTTP 200, 202 or 204, or when the body text equals
                // "SUCCESS" ignoring case; anything else throws with the code and both messages.
                if (serverResponse.getHttpResponseCode() == 200
                        || serverResponse.getHttpResponseCode() == 202 || serverResponse.getHttpResponseCode() == 204
                        || serverResponse.getResponseMessage().equalsIgnoreCase("SUCCESS")) {

                    List<LocationApi> receivedLocations = new LinkedList<LocationApi>();

                    String response = serverResponse.getResponseMessage();
                    JSONObject responseJson = new JSONObject(response);
                    // lastSynced is required: getString throws JSONException when it is absent,
                    // and the exception leaves this method before anything is stored.
                    String responseLastSynched = responseJson.getString("lastSynced");
                    Date responseDate = Iso8601.toDate(responseLastSynched);
                    Logger.d(TAG, "Checking for cached data: " + refArea.getLastSynched() + ", " + responseDate + " (" + responseLastSynched + ")", "Loc", "Geo");
                    // Equal timestamps mean the server has nothing new: e.g. stored 1000 ms and
                    // response 1000 ms takes the else branch, storing nothing and leaving the
                    // reference area unchanged.
                    if (refArea.getLastSynched() == null || refArea.getLastSynched().getTime() != responseDate.getTime()) {
                        LocationsDatabaseHelper locationsDatabaseHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);

                        // Deletions are optional and applied before the additions, so a location
                        // that is both deleted and sent in the same response ends up stored.
                        JSONArray deletedIds = responseJson.optJSONArray("deletedLocationIds");
                        if (deletedIds != null) {
                            Logger.d(TAG, "Deleting locations: " + deletedIds, "Loc", "Geo");
                            for (int i = 0; i < deletedIds.length(); i++) {
                                locationsDatabaseHelper.deleteLocationById(deletedIds.getString(i));
                            }
                        }

                        // The locations array is required; getJSONArray throws when it is missing.
                        JSONArray locations = responseJson.getJSONArray("locations");

                        for (int i = 0; i < locations.length(); i++) {
                            JSONObject locationJson = locations.getJSONObject(i);
                            // Unknown types come back as null and are skipped.
                            LocationApi locationApi = locationFromJson(context, locationJson);
                            if (locationApi != null) {
                                if (locationApi instanceof MceGeofence) {
                                    MceGeofence geofence = (MceGeofence) locationApi;
                                    // Geofences and iBeacons are stored with bounds derived from
                                    // their centre and radius, and also collected for the nearby
                                    // search below. Custom locations go only to the cognitive
                                    // database and are not collected.
                                    locationsDatabaseHelper.addGeofence(geofence, LocationUtil.getLocationBounds(geofence.getLatitude(), geofence.getLongitude(), geofence.getRadius()));
                                    receivedLocations.add(geofence);
                                } else if (locationApi instanceof IBeacon) {

                                    IBeacon iBeacon = (IBeacon) locationApi;
                                    locationsDatabaseHelper.addIBeacon(iBeacon, LocationUtil.getLocationBounds(iBeacon.getLatitude(), iBeacon.getLongitude(), iBeacon.getRadius()));
                                    receivedLocations.add(iBeacon);
                                } else if (locationApi instanceof CustomLocation) {
                                    CognitiveLocationDatabaseHelper cogDb = CognitiveLocationDatabaseHelper.getInstance(context);
                                    cogDb.getCustomLocationAccess().add((CustomLocation) locationApi);
                                }
                            }
                        }

                        Logger.d(TAG, "Last synched from server payload: " + Iso8601.toPrintableString(responseDate));
                        // Updated in memory only and persisted at the end. If anything throws in
                        // between, the stored area keeps its old time and the next verification
                        // repeats this sync.
                        refArea.setLastSynched(responseDate);

                        Logger.d(TAG, "Locations received " + responseJson + " - new last synched: " + responseLastSynched, "Loc", "Geo");
                        // Taken inside SYNC_LOCATION, so the order is always sync lock then
                        // geofence lock here.
                        synchronized (GeofencesManager.GEOFENCE_OPERATIONS_SYNC) {
                            LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
                            // A stored last search location means location updates are running, so
                            // the new data is matched against that point instead of waiting for a
                            // fresh fix.
                            if (locationsState.getLastSearchLocation() != null) {
                                Logger.v(TAG, "Location updates are operational", "Loc", "Geo");
                                // The location stuff is running too. Do a search on the cached database for all received locations that are nearby and start tracking those

                                List<LocationApi> newServerInrangeLocationsForSearch = new LinkedList<LocationApi>();
                                // Custom locations are reported for the location argument, not for
                                // the stored last search location.
                                for (CustomLocation customLocation : CognitiveLocationManager.reportDeviceLocation(context, location)) {
                                    if (customLocation.getPlaceId() != null) {
                                        newServerInrangeLocationsForSearch.add(customLocation);
                                    }
                                }
                                // updateSearch needs to do a search inside the received locations and add those to the  interesting locations list
                                if (!receivedLocations.isEmpty()) {
                                    // Hands the received list to the state before it is searched.
                                    locationsState.setUpdatedLocations(context, receivedLocations);

                                    // A single query at the last radius with no radius adjustment,
                                    // so the result may fall outside the configured minimum and
                                    // maximum counts.
                                    LocationsSearchResult locationsSearchResult = findLocations(locationsState.getLastSearchLocation(), locationsState.getLastSearchRadius(), locationsDatabaseHelper);
                                    if (locationsSearchResult.getSearchResults().getCount() > 0) {
                                        do {
                                            newServerInrangeLocationsForSearch.add(locationsSearchResult.getSearchResults().getLocation());
                                        } while (locationsSearchResult.getSearchResults().moveToNext());
                                    }
                                    locationsSearchResult.getSearchResults().close();

                                }
                                // The state is rewritten only when something was found; an empty
                                // list keeps the previous tracking state.
                                if (!newServerInrangeLocationsForSearch.isEmpty()) {
                                    List<LocationApi> newTrimmedServerInrangeLocationsForSearch = trimListIfNeeded(context, location, newServerInrangeLocationsForSearch);

                                    Logger.v(TAG, "[qamark] Relevant locations for " + locationsState.getLastSearchLocation() + " are: " + newTrimmedServerInrangeLocationsForSearch, "Loc", "Geo");
                                    locationsState.updateSearch(context, locationsState.getLastSearchLocation(), locationsState.getLastSearchRadius(), newTrimmedServerInrangeLocationsForSearch);
                                    LocationPreferences.setCurrentLocationsState(context, locationsState);
                                }

                                // make sure the geofences we got are registered
                                GeofencesManager.getInstance(context).ensureGeofenceOperations();

                            } else {
                                Logger.v(TAG, "Updating current geofences with new location", "Loc", "Geo");
                                // Without a prior search, an adaptive search runs around the
                                // reference area's own position, then location updates are started
                                // to obtain real fixes.
                                registerNearbyLocations(context, refArea.getRealLocation());
                                // we don't have an update reported by the location services. Let's do another search using the last reported location
                                LocationRetrieveService.startLocationUpdates(context, false);
                            }

                        }

                        // Persisting the reference area last records the new sync time only after
                        // the tracking refresh has finished without throwing.
                        LocationPreferences.setCurrentRefArea(context, refArea);
                    } else {
                        Logger.d(TAG, "Got cached location results. Aborting...", "Loc", "Geo");
                    }
                } else {
                    throw new Exception("Server call failed " + serverResponse.getHttpResponseCode() + ", " +
                            serverResponse.getResponseMessage() + " , " + serverResponse.getHttpResponseMessage());
                }
            } else {
                Logger.i(TAG, "Device not registered - not getting geofences", "Loc", "Geo");
                throw new Exception("Not Registered");
            }

        }
    }

    /**
     * Works on a copy, so the caller's list is never reordered. Sorting happens only when the size
     * exceeds the maximum; e.g. with a max of 20, a 25-item list is sorted nearest first and its
     * first 20 kept, while 18 items are returned unsorted.
     */
    private static List<LocationApi> trimListIfNeeded(Context context, Location searchLocation, List<LocationApi> unsorted) {
        int maxLocationsPerSearch = LocationPreferences.getMaxLocationsPerSearch(context);
        List<LocationApi> trimmedList = new LinkedList<>(unsorted);
        if (trimmedList.size() > maxLocationsPerSearch) {
            logTrim(trimmedList, maxLocationsPerSearch);
            sortByDistance(searchLocation, trimmedList);
            trimmedList = trimmedList.subList(0, maxLocationsPerSearch);
        }
        return trimmedList;
    }

    /**
     * Anything that is neither an MceGeofence nor a CustomLocation is counted as other, which
     * covers iBeacons.
     */
    private static void logTrim(List<LocationApi> list, int maxNum) {
        int geofences = 0;
        int customLocations = 0;
        for (LocationApi location : list) {
            if (location instanceof MceGeofence) {
                geofences++;
            } else if (location instanceof CustomLocation) {
                customLocations++;
            }
        }
        int iBeaconsOrOther = list.size() - geofences - customLocations;
        Logger.w(TAG, String.format(Locale.getDefault(), "trimListIfNeeded: list contains %d locations from search (%d geofences, %d custom, %d other), " +
                        "exceeding the max of %d allowed. Trimming to just the %d nearest locations.",
                list.size(), geofences, customLocations, iBeaconsOrOther, maxNum, maxNum), "Loc", "Geo");
    }

    /**
     * Sorts ascending by the straight-line distance from searchLocation, computed with
     * Location.distanceTo in metres. Each comparison builds two throwaway Location objects from
     * the item's coordinates and recomputes both distances.
     */
    private static void sortByDistance(final Location searchLocation, List<LocationApi> list) {
        Collections.sort(list, new Comparator<LocationApi>() {
            @Override
            public int compare(LocationApi lhs, LocationApi rhs) {
                Location lhsLocation = new Location("");
                lhsLocation.setLatitude(lhs.getLatitude());
                lhsLocation.setLongitude(lhs.getLongitude());
                Location rhsLocation = new Location("");
                rhsLocation.setLatitude(rhs.getLatitude());
                rhsLocation.setLongitude(rhs.getLongitude());
                return Float.compare(searchLocation.distanceTo(lhsLocation),
                        searchLocation.distanceTo(rhsLocation));
            }
        });
    }

    private static String createDebugString(Location location) {
        return "lat = " + location.getLatitude() + " lng = "
                + location.getLongitude() + " provider = "
                + location.getProvider() + " accuracy = "
                + location.getAccuracy();
    }

    /**
     * Returns every row of the locations database followed by the active custom locations, with no
     * distance filtering.
     */
    public static List<LocationApi> getAllLocations(Context context) {
        LocationsDatabaseHelper locationsDatabaseHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
        List<LocationApi> locations = new LinkedList<LocationApi>();
        LocationsDatabaseHelper.LocationCursor cursor = locationsDatabaseHelper.getAllLocations();
        if (cursor.getCount() > 0) {
            do {
                locations.add(cursor.getLocation());
            } while (cursor.moveToNext());
        }
        cursor.close();
        locations.addAll(CognitiveLocationManager.getActiveCustomLocations(context));
        return locations;
    }

    /**
     * locationId and type are required. A missing dwellTime, or one of 0, falls back to the
     * configured default; e.g. {"dwellTime":0} gets the default, while 30 is kept.
     */
    private static LocationApi locationFromJson(Context context, JSONObject locationJSON) throws JSONException {
        String locationId = locationJSON.getString("locationId");
        String locationType = locationJSON.getString("type");
        int dwellTime = locationJSON.optInt("dwellTime", LocationPreferences.getDefaultDwellTime(context));
        if (dwellTime == 0) {
            dwellTime = LocationPreferences.getDefaultDwellTime(context);
        }

        // Coordinates are read as doubles and narrowed to float.
        if ("geofence".equals(locationType)) {
            float longitude = (float) locationJSON.getDouble("longitude");
            float latitude = (float) locationJSON.getDouble("latitude");
            int radius = locationJSON.getInt("radius");
            return new MceGeofence(locationId, latitude, longitude, radius, dwellTime);
        } else if ("ibeacon".equals(locationType)) {
            float longitude = (float) locationJSON.getDouble("longitude");
            float latitude = (float) locationJSON.getDouble("latitude");
            String uuid = locationJSON.getString("uuid");
            int major = locationJSON.getInt("major");
            int minor = locationJSON.getInt("minor");
            return new IBeacon(locationId, uuid, major, minor, latitude, longitude, dwellTime);
        } else if ("custom".equals(locationType)) {
            // Custom locations read no coordinates. Each rule needs name, operation, threshold and
            // delta, and its constructor receives the location id first and the delta last.
            int radius = locationJSON.getInt("radius");
            JSONArray customRulesJson = locationJSON.getJSONArray("rules");
            List<CustomRule> rules = new LinkedList<>();
            for (int i = 0; i < customRulesJson.length(); i++) {
                JSONObject ruleJson = customRulesJson.getJSONObject(i);
                String dataName = ruleJson.getString("name");
                String operation = ruleJson.getString("operation");
                double threshold = ruleJson.getDouble("threshold");
                double validation = ruleJson.getDouble("delta");
                rules.add(new CustomRule(locationId, dataName, threshold, operation, validation));
            }
            // The fourth constructor argument is passed as null.
            return new CustomLocation(locationId, radius, dwellTime, null, rules);
        }

        // Any other type string gives null, which the sync loop skips.
        return null; // unsupported location type
    }

    private static JSONObject generateLocationJson(Context context, Location location, int radius, Date lastSynced) throws JSONException {
        JSONObject jsonLoc = new JSONObject();
        jsonLoc.put("longitude", location.getLongitude());
        jsonLoc.put("latitude", location.getLatitude());
        jsonLoc.put("radius", radius);
        jsonLoc.put("lastSynced", Iso8601.toString(lastSynced));
        return jsonLoc;
    }

    /**
     * Returns the row for the id, or null when the cursor is empty. The finally block closes the
     * cursor on both paths, including right after the early return.
     */
    public static MceLocation getLocation(Context context, String id) {
        LocationsDatabaseHelper locationsDatabaseHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
        LocationsDatabaseHelper.LocationCursor cursor = locationsDatabaseHelper.getLocation(id);
        try {
            if (cursor.getCount() > 0) {
                return cursor.getLocation();
            }
        } finally {
            cursor.close();
        }

        return null;
    }

    /**
     * Splits the ids by prefix: an id such as "custom_42" loses its 7-character "custom_" prefix
     * and is looked up as "42" in the cognitive database, while all other ids go to the locations
     * database.
     */
    public static List<LocationApi> getLocations(Context context, Set<String> places) {
        List<LocationApi> locations = new LinkedList<LocationApi>();
        Set<String> geofenceIds = new HashSet<>();
        List<Object> customIds = new LinkedList<>();
        for (String locId : places) {
            if (locId.startsWith("custom_")) {
                customIds.add(locId.substring(7));
            } else {
                geofenceIds.add(locId);
            }
        }
        // Each store is queried only when it has ids, so an empty set returns an empty list
        // without opening either database.
        if (!geofenceIds.isEmpty()) {
            LocationsDatabaseHelper locationsDatabaseHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
            LocationsDatabaseHelper.LocationCursor cursor = locationsDatabaseHelper.getLocations(geofenceIds);
            if (cursor.getCount() > 0) {
                do {
                    locations.add(cursor.getLocation());

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        if (!customIds.isEmpty()) {
            CognitiveLocationDatabaseHelper cogDb = CognitiveLocationDatabaseHelper.getInstance(context);
            List<CustomLocation> customLocs = cogDb.getCustomLocationAccess().getInstances(customIds);
            for (CustomLocation location : customLocs) {
                locations.add(location);
            }
        }

        // Database locations come first in the list and custom locations after them.
        return locations;
    }

    /**
     * Searches outward or inward from the configured starting radius until the hit count lies
     * within the minimum and maximum per search. It returns null when no reference area is stored.
     * The returned cursor is left open, and the caller must close it.
     */
    public static LocationsSearchResult getRelevantLocations(Context context, Location location) {
        int startSearchLimit = LocationPreferences.getLocationsSearchRadius(context);
        int minLocations = LocationPreferences.getMinLocationsPerSearch(context);
        int maxLocations = LocationPreferences.getMaxLocationsPerSearch(context);

        LocationsDatabaseHelper locationsDatabaseHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);

        LocationPreferences.ReferenceArea refArea = LocationPreferences.getCurrentRefArea(context);
        if (refArea == null) {
            Logger.v(TAG, "location prefs are not yet available");
            return null;
        }

        // The reference area's radius caps how far the search may grow.
        SearchRadiusIterator searchRadiusIterator = new SearchRadiusIterator(startSearchLimit, refArea.getRadius());


        Logger.v(TAG, "Starting search for  " + location.getLatitude() + ", " + location.getLongitude() + " with radius " + startSearchLimit, "Loc", "Geo");
        while (true) {
            LocationsDatabaseHelper.LocationCursor result = locationsDatabaseHelper.findLocations(LocationUtil.getLocationBounds((float) location.getLatitude(), (float) location.getLongitude(), startSearchLimit));

            int resultCount = result.getCount();
            Logger.v(TAG, "Search iter: " + location.getLatitude() + ", " + location.getLongitude() + " with radius " + startSearchLimit + " and got " + resultCount + " results", "Loc", "Geo");
            // Trace with a start of 1000, a cap of 8000, a minimum of 5 and a maximum of 20: 2
            // hits grows to 2000, 30 hits shrinks to 1500, and 12 hits returns 1500.
            if (resultCount < minLocations) {
                startSearchLimit = searchRadiusIterator.increaseSearchRadius();

            } else if (resultCount > maxLocations) {
                startSearchLimit = searchRadiusIterator.decreaseSearchRadius();

            } else {
                Logger.v(TAG, "Searched " + location.getLatitude() + ", " + location.getLongitude() + " with radius " + startSearchLimit + " and got " + resultCount + " results", "Loc", "Geo");

                return new LocationsSearchResult(result, startSearchLimit);
            }
            // -1 means the iterator cannot move any further. The last, still open cursor is
            // returned, but with the reference area's radius re-read from preferences rather than
            // the searched radius.
            if (startSearchLimit == -1) {
                int currentRadius = LocationPreferences.getCurrentRefArea(context).getRadius();
                Logger.v(TAG, "Search radius got to -1. Returning search results with radius " + currentRadius, "Loc", "Geo");

                return new LocationsSearchResult(result, currentRadius);
            }
            // Each rejected cursor is closed before the next query, so only the returned cursor
            // stays open.
            result.close();
        }
    }

    /**
     * One query at a fixed radius with no adjustment; the open cursor belongs to the caller.
     */
    public static LocationsSearchResult findLocations(Location location, int startSearchLimit, LocationsDatabaseHelper locationsDatabaseHelper) {
        LocationsDatabaseHelper.LocationCursor result = locationsDatabaseHelper.findLocations(LocationUtil.getLocationBounds((float) location.getLatitude(), (float) location.getLongitude(), startSearchLimit));
        return new LocationsSearchResult(result, startSearchLimit);
    }

    /**
     * Pairs an open result cursor with the radius that produced it; closing the cursor is up to
     * whoever reads it.
     */
    public static class LocationsSearchResult {
        private LocationsDatabaseHelper.LocationCursor searchResults;
        private int resultsRadius;

        public LocationsSearchResult(LocationsDatabaseHelper.LocationCursor searchResults, int resultsRadius) {
            this.searchResults = searchResults;
            this.resultsRadius = resultsRadius;
        }

        public int getResultsRadius() {
            return resultsRadius;
        }

        public LocationsDatabaseHelper.LocationCursor getSearchResults() {
            return searchResults;
        }
    }

    /**
     * Searches radii by bisection. minRadius is the last radius that gave too few hits, and
     * maxRadius the last that gave too many, or -1 while none has. It doubles until an upper bound
     * appears, never beyond radiusLimit, and returns -1 once no further step is possible.
     */
    public static class SearchRadiusIterator {

        private int currentRadius;
        private int minRadius;
        private int maxRadius;
        private int radiusLimit;

        public SearchRadiusIterator(int startSearchLimit, int radiusLimit) {
            currentRadius = startSearchLimit;
            minRadius = 0;
            maxRadius = -1;
            this.radiusLimit = radiusLimit;
        }

        public int decreaseSearchRadius() {
            // dec search
            if (currentRadius - minRadius < 2) {
                return -1;
            }

            maxRadius = currentRadius;
            currentRadius = currentRadius - (currentRadius - minRadius) / 2;
            return currentRadius;
        }

        public int increaseSearchRadius() {
            // inc search
            if (currentRadius == radiusLimit) {
                return -1;
            }


            minRadius = currentRadius;
            if (maxRadius == -1) {
                // we don't have a max yet - we keep incrementing x2
                currentRadius = currentRadius * 2;
                if (currentRadius > radiusLimit) {
                    currentRadius = radiusLimit;
                }
            } else {
                // Inside a known bracket, growth stops when the gap is under 2; otherwise it moves
                // halfway up, e.g. a new min of 1500 with a max of 2000 gives 1750.
                if (maxRadius - currentRadius < 2) {
                    return -1;
                }
                currentRadius = currentRadius + (maxRadius - currentRadius) / 2;

            }

            return currentRadius;
        }

    }

}
