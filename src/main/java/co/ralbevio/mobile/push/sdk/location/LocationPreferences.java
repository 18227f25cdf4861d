/*
 * Stores and restores the location subsystem's settings and working state in the SDK preferences,
 * mostly as JSON strings. Numeric settings are read with fixed defaults, and two are clamped: the
 * per-search maximum when read and the sync interval when written. LocationsState tracks which
 * geofence ids are active, queued for adding or removal, or part of the running add/remove task;
 * setCurrentLocationsState saves it and getCurrentLocationsState reloads it. LocationEventsManager
 * groups pending enter/exit events by locationId, saves the whole list on every add, and prunes
 * redundant enter/exit runs when the list is read. LocationsUrl builds the REST URL used to fetch
 * locations.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.location.Location;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.beacons.IBeaconsPreferences;
import co.ralbevio.mobile.push.sdk.events.EventJson;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationPreferences extends Preferences implements SdkTags {

    /**
     * Api and details for Geofence Locations data
     */
    public static class LocationsUrl extends MceServerUrl {

        static final String LOCATIONS_PART = "locations";

        /**
         * Get URL for the Geofence Locations REST API
         *
         * @param baseUrl - Base server URL
         * @param context - application's context
         * @return URL
         */
        public final String getLocationsUrl(final String baseUrl, Context context) {
            // Registration details supply the user and channel ids for the path, and the app key
            // comes from the same registration client.
            RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);

            String beaconsUUID = IBeaconsPreferences.getBeaconsUUID(context);

            // The query string is added only when a beacon UUID is stored; otherwise an empty
            // string goes in as the last element.
            String optionalQueryParams = beaconsUUID != null ? "?uuid=" + beaconsUUID : "";

            // Segments are passed to buildURL in path order: dla, 1.0, apps/appKey, users/userId,
            // channels/channelId, locations, then the optional query.
            return buildURL(baseUrl,
                    "dla",
                    "1.0",
                    "apps", MceSdk.getRegistrationClient().getAppKey(context),
                    "users", details.getUserId(),
                    "channels", details.getChannelId(),
                    LOCATIONS_PART,
                    optionalQueryParams);
        }

        /**
         * Convenience overload that uses the base URL inherited from MceServerUrl.
         */
        public final String getLocationsUrl(Context context) {
            return getLocationsUrl(getBaseUrl(), context);
        }
    }
    /**
     * Shared instance that the rest of the package uses to build location URLs.
     */
    static final LocationsUrl URL = new LocationsUrl();

    private static final String TAG = "LocationPreferences";

    /** Identifier for storing the whether locations are enabled */
    private static final String ENABLE_LOCATIONS = "ENABLE_LOCATIONS";

    /**
     * Preference keys. Each one names a stored value read and written by the static getters and
     * setters below.
     */
    private static final String CURRENT_REF_AREA = "CURRENT_REF_AREA";

    private static final String CURRENT_LOCATIONS_STATE = "CURRENT_LOCATIONS_STATE";

    private static final String LOCATIONS_SEARCH_RADIUS = "LOCATIONS_SEARCH_RADIUS";

    private static final String REF_AREA_RADIUS = "REF_AREA_RADIUS";

    private static final String LOCATION_RESPONSIVENESS = "LOCATION_RESPONSIVENESS";

    private static final String MIN_LOCATIONS_PER_SEARCH = "MIN_LOCATIONS_PER_SEARCH";

    private static final String MAX_LOCATIONS_PER_SEARCH = "MAX_LOCATIONS_PER_SEARCH";

    private static final String SYNC_INTERVAL = "SYNC_INTERVAL";

    private static final String DEFAULT_DWELL_TIME = "defaultDwellTime";

    static final String GEOFENCE_STATES = "geofence_states";

    private static final String LOCATION_REQUESTED = "LOCATION_REQUESTED";

    static final String LOCATION_EVENTS = "location_events";

    /**
     * Process-wide cache filled lazily by getLocationEventsManager, so every caller shares the
     * same event lists until the process ends.
     */
    private static LocationEventsManager locationEventsManager = null;

    public static final boolean DEFAULT_ENABLE_LOCATIONS = false;

    /**
     * MIN_SYNC_RADIUS and the other MIN_ and MAX_ bounds are only declared here; of the limits in
     * this class, only ABSOLUTE_MAX_LOCATIONS_PER_SEARCH and MIN_SYNC_INTERVAL are applied, in
     * getMaxLocationsPerSearch and setSyncInterval.
     */
    public static final int MIN_SYNC_RADIUS = 100;

    /**
     * Default search radius value in meters
     */
    public static final int DEFAULT_LOCATIONS_SEARCH_RADIUS = 2000;

    /**
     * Min search radius value in meters
     */
    public static final int MIN_LOCATIONS_SEARCH_RADIUS = 1;

    /**
     * Default radius of a reference area surrounding the current location, used as a seed for intelligent search
     * of locations that are in cognito locations, but are not close to the current location but are not too far
     */
    public static final int DEFAULT_REF_AREA_RADIUS = 100000;

    public static final int DEFAULT_LOCATION_RESPONSIVENESS = 300;

    public static final int MIN_LOCATION_RESPONSIVENESS = 1;

    public static final int DEFAULT_MIN_LOCATIONS_PER_SEARCH = 1;

    public static final int MIN_MIN_LOCATIONS_PER_SEARCH = 1;

    public static final int DEFAULT_MAX_LOCATIONS_PER_SEARCH = 10;

    public static final int ABSOLUTE_MAX_LOCATIONS_PER_SEARCH = 100;

    public static final int MIN_MAX_LOCATIONS_PER_SEARCH = 1;

    public static final int DEFAULT_DEFAULT_DWELL_TIME = 60;

    /**
     * Value holder for a reference area: a centre location, the location where the area was really
     * created, a radius and the last sync time. It is stored through LocationUtil's JSON
     * conversion under CURRENT_REF_AREA.
     */
    public static class ReferenceArea {

        private Location location;       // reference location: last sync, or current location (on device send, it must be)
        private Location realLocation; // the real location at which this ref area was created. Usually the same as location, except when taken from earlier refArea (in sequence of searches, can be more than one removed)
        private int radius;           // radius of this reference area
        private Date lastSynched;     // most recent facts were retrieved for this area. Should at least equal: location.getTime().

        public ReferenceArea(Location location, Location realLocation, int radius, Date lastSynched) {
            this.location = location;
            this.realLocation = realLocation;
            this.radius = radius;
            this.lastSynched = lastSynched;
        }

        public Date getLastSynched() {
            return lastSynched;
        }

        public Location getLocation() {
            return location;
        }

        public int getRadius() {
            return radius;
        }

        public Location getRealLocation() {
            return realLocation;
        }

        public void setLastSynched(Date lastSynched) {
            this.lastSynched = lastSynched;
        }

        @Override
        public String toString() {
            return "ReferenceArea{"
                    + "location=" + location
                    + ", realLocation=" + realLocation
                    + ", radius=" + radius
                    + ", lastSynched=" + Iso8601.toPrintableString(lastSynched)
                    + '}';
        }
    }

    /**
     * Bookkeeping for geofence registration. updateSearch and setUpdatedLocations fill the add and
     * remove queues. addTaskStarted or removeTaskStarted snapshot a queue into
     * currentGeofencesInTask, and geofencesAdded or geofencesRemoved apply the result and clear
     * the snapshot. Per-geofence flags are mirrored into GeofenceStateManager.
     */
    public static class LocationsState {

        private static final String TAG = "LocationsState";

        /**
         * Stays null until a search is recorded or a stored state has latitude and longitude;
         * toJson then leaves out both keys.
         */
        private Location lastSearchLocation = null;

        /**
         * -1 means no search has been recorded yet.
         */
        private int lastSearchRadius = -1;

        private boolean isTaskActive = false;

        /**
         * Ids currently believed registered; custom locations carry the "custom_" prefix here and
         * in every other set.
         */
        private Set<String> activeGeofenceIds = new HashSet<>();
        private Set<String> geofencesToAdd = new HashSet<>();
        private Set<String> geofencesToRemove = new HashSet<>();
        /**
         * Snapshot of the queue being worked on by the running task, so items queued meanwhile are
         * not handled by geofencesAdded or geofencesRemoved.
         */
        private Set<String> currentGeofencesInTask = new HashSet<>();
        /**
         * Ids of search results that are neither MceGeofence nor CustomLocation; these are rebuilt
         * on every updateSearch.
         */
        private Set<String> trackedIBeaconIds = new HashSet<>();
        private GeofenceStateManager geofenceStateManager;

        public LocationsState(Context context) {
            geofenceStateManager = GeofenceStateManager.getInstance(context);
        }

        public void addTaskStarted() {
            // Copies the add queue instead of sharing it, so later additions to geofencesToAdd do
            // not change the running task's set.
            currentGeofencesInTask = new HashSet<>(geofencesToAdd);
        }

        /**
         * Every array key is read with getJSONArray, so a stored state without one of them throws
         * JSONException and the caller drops the rest. The "active" flag written by toJson is
         * never read back, so isTaskActive stays false after a reload.
         */
        public void fromJSON(JSONObject json) throws JSONException {
            if (json.has("latitude")) {
                lastSearchLocation = new Location("");
                lastSearchLocation.setLatitude(Float.parseFloat(json.getString("latitude")));
                lastSearchLocation.setLongitude(Float.parseFloat(json.getString("longitude")));
            }
            // Radius is required even when latitude and longitude are absent.
            lastSearchRadius = json.getInt("radius");
            JSONArray activeIds = json.getJSONArray("activeIds");
            for (int j = 0; j < activeIds.length(); j++) {
                activeGeofenceIds.add(activeIds.getString(j));
            }
            JSONArray toAddIds = json.getJSONArray("toAddIds");
            for (int j = 0; j < toAddIds.length(); j++) {
                geofencesToAdd.add(toAddIds.getString(j));
            }
            JSONArray toRemoveIds = json.getJSONArray("toRemoveIds");
            for (int j = 0; j < toRemoveIds.length(); j++) {
                geofencesToRemove.add(toRemoveIds.getString(j));
            }
            JSONArray currentTaskIds = json.getJSONArray("currentTaskIds");
            for (int j = 0; j < currentTaskIds.length(); j++) {
                currentGeofencesInTask.add(currentTaskIds.getString(j));
            }
            JSONArray trackedIBeacons = json.getJSONArray("trackedIBeacons");
            for (int j = 0; j < trackedIBeacons.length(); j++) {
                trackedIBeaconIds.add(trackedIBeacons.getString(j));
            }
        }

        /**
         * Marks each reported id active and removes it from the add queue. The snapshot is cleared
         * even when ids is null, which ends the task without activating anything.
         */
        public void geofencesAdded(String []ids, boolean onDaDevice) {
            if (ids != null) {
                for (int i = 0; i < ids.length; i++) {
                    String id = ids[i];
                    activeGeofenceIds.add(id);
                    geofencesToAdd.remove(id);

                    // this call will set on device flag so that we'll try to add it again if it fails now
                    geofenceStateManager.setGeofenceActive(id, true, onDaDevice);
                }
            }
            currentGeofencesInTask.clear();
            try {
                Logger.d(TAG, "After geofences add state is: " + toJson());
            } catch (JSONException e) {
                // never happens
            }
        }

        /**
         * Only ids in the snapshot taken by removeTaskStarted are removed, so calling this without
         * that call first changes nothing except clearing an empty set.
         */
        public void geofencesRemoved() {
            for (String id : currentGeofencesInTask) {
                activeGeofenceIds.remove(id);
                geofencesToRemove.remove(id);
                // once removed, mark inactive and not on device
                geofenceStateManager.setGeofenceActive(id, false, false);
            }
            currentGeofencesInTask.clear();
            try {
                Logger.d(TAG, "After geofences remove state is: " + toJson());
            } catch (JSONException e) {
                // never happens
            }
        }

        public Set<String> getActiveGeofenceIds() {
            return activeGeofenceIds;
        }

        public Set<String> getCurrentGeofencesInTask() {
            return currentGeofencesInTask;
        }

        public Set<String> getGeofencesToAdd() {
            return geofencesToAdd;
        }

        public Set<String> getGeofencesToRemove() {
            return geofencesToRemove;
        }

        public Location getLastSearchLocation() {
            return lastSearchLocation;
        }

        public int getLastSearchRadius() {
            return lastSearchRadius;
        }

        public Set<String> getTrackedBeaconsIds() {
            return trackedIBeaconIds;
        }

        public boolean isTaskActive() {
            return isTaskActive;
        }

        public void removeTaskStarted() {
            // Copies the removal queue into the task snapshot that geofencesRemoved consumes.
            currentGeofencesInTask = new HashSet<>(geofencesToRemove);
        }

        public void setIsTaskActive(boolean isTaskActive) {
            this.isTaskActive = isTaskActive;
        }

        /**
         * Re-queues only ids that are already active so their refreshed definitions are registered
         * again. Ids that are not active are ignored here and are left to updateSearch.
         */
        public void setUpdatedLocations(Context context, List<LocationApi> locations) {
            for (LocationApi location : locations) {
                String id = location.getId();
                if (location instanceof CustomLocation) {
                    // Custom locations are prefixed so that, for example, id "42" becomes
                    // "custom_42" and cannot collide with an MceGeofence id "42".
                    id = "custom_" + id;
                }
                // update active geofences with new location
                if (activeGeofenceIds.contains(id)) {
                    // Reading the current state first lets the on-device flag be carried over;
                    // with no stored state the flag becomes false.
                    GeofenceState state = GeofenceStateManager.getInstance(context).getGeofenceState(id);
                    // mark active, keeping the current on-device flag
                    GeofenceStateManager.getInstance(context).setGeofenceActive(id, true, state != null && state.isSetOnDevice());
                    geofencesToAdd.add(id);
                }
            }
        }

        public void taskCompleted() {
            currentGeofencesInTask.clear();
        }

        /**
         * Latitude and longitude are stored as strings, which fromJSON expects and parses back
         * with Float.parseFloat.
         */
        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            if (lastSearchLocation != null) {
                json.put("latitude", String.valueOf(lastSearchLocation.getLatitude()));
                json.put("longitude", String.valueOf(lastSearchLocation.getLongitude()));
            }
            json.put("radius", lastSearchRadius);
            json.put("active", isTaskActive);
            json.put("activeIds", new JSONArray(activeGeofenceIds));
            json.put("toAddIds", new JSONArray(geofencesToAdd));
            json.put("toRemoveIds", new JSONArray(geofencesToRemove));
            json.put("currentTaskIds", new JSONArray(currentGeofencesInTask));
            json.put("trackedIBeacons", new JSONArray(trackedIBeaconIds));
            return json;
        }

        /**
         * Records the search centre and radius, then compares the new results with the active set.
         * Beacon-like results only rebuild trackedIBeaconIds. Geofences are queued for adding when
         * they are not active, or when they are active but their stored state is not on the
         * device. Active ids missing from the results are queued for removal. Neither queue is
         * cleared first, so entries from earlier searches remain until a task consumes them.
         */
        public void updateSearch(
                Context context,
                Location searchLocation,
                int searchRadius,
                List<LocationApi> newLocations) {
            trackedIBeaconIds.clear();

            lastSearchLocation = searchLocation;
            lastSearchRadius = searchRadius;

            Set<String> newIds = new HashSet<>();

            for (LocationApi location : newLocations) {
                if (location instanceof MceGeofence || location instanceof CustomLocation) {
                    String id = location.getId();
                    if (location instanceof CustomLocation) {
                        id = "custom_" + id;
                    }

                    newIds.add(id);

                    GeofenceState state = GeofenceStateManager.getInstance(context).getGeofenceState(id);

                    boolean alreadyActive = activeGeofenceIds.contains(id);
                    // queue the geofence unless it is already active and set on device (or has no state)
                    if (!alreadyActive || state != null && !state.isSetOnDevice()) {
                        Logger.d(TAG, "Geofence add queue: +" + id);
                        GeofenceState geofenceState = GeofenceStateManager.getInstance(context).getGeofenceState(id);
                        // mark active, keeping the current on-device flag
                        GeofenceStateManager.getInstance(context).setGeofenceActive(id, true, geofenceState != null && geofenceState.isSetOnDevice());
                        geofencesToAdd.add(id);
                    }
                    else {
                        Logger.d(TAG, "Geofence add queue: ignoring already active - " + id);
                    }
                } else {
                    trackedIBeaconIds.add(location.getId());
                }
            }
            // Example: active {a, b} and results {b} → a goes to geofencesToRemove; b is re-queued
            // only if its state says it is not on the device.
            for (String id : activeGeofenceIds) {
                if (!newIds.contains(id)) {
                    geofencesToRemove.add(id);
                }
                else {
                    // re-queue active geofences that are not yet set on device
                    GeofenceState state = GeofenceStateManager.getInstance(context).getGeofenceState(id);
                    if (state != null && !state.isSetOnDevice()) {
                        geofencesToAdd.add(id);
                    }
                }
            }
        }
    }

    /**
     * Holds the saved location events as one flat list plus an index from locationId to that
     * location's events. Both refer to the same Event objects, so pruning removes an event from
     * both.
     */
    public static class LocationEventsManager {

        private List<Event> locationEvents;
        private Map<String, List<Event>> locationIdToEvents;

        /**
         * Events without a locationId attribute stay in the flat list but are not indexed, so
         * pruning never touches them.
         */
        public LocationEventsManager(List<Event> events) {
            locationEvents = events;
            locationIdToEvents = new HashMap<>();
            for (Event event : locationEvents) {
                String id = getLocationId(event);
                if (id != null) {
                    getEvents(id).add(event);
                }
            }
        }

        /**
         * Creates and registers an empty list the first time an id is seen, so callers can always
         * append.
         */
        private List<Event> getEvents(String locationId) {
            List<Event> events = locationIdToEvents.get(locationId);
            if (events == null) {
                events = new LinkedList<>();
                locationIdToEvents.put(locationId, events);
            }

            return events;
        }

        private String getLocationId(Event event) {
            if ( event.getAttributes() != null ) {
                for (Attribute attribute : event.getAttributes()) {
                    if ("locationId".equals(attribute.getKey())) {
                        // The value is cast to String, so a non-string locationId attribute throws
                        // ClassCastException.
                        return (String) attribute.getValue();
                    }
                }
            }
            return null;
        }

        private boolean isEnter(Event event) {
            return "enter".equals(event.getName());
        }

        private boolean isExit(Event event) {
            return "exit".equals(event.getName());
        }

        /**
         * Indices are positions in this location's list. Events named neither "enter" nor "exit"
         * still take up positions and can be discarded along with the rest. Nothing happens unless
         * both kinds are present and at least one kind occurs more than once.
         */
        private void processLocationIdEvents(List<Event> events) {
            List<Integer> enters = new LinkedList<>();
            List<Integer> exits  = new LinkedList<>();
            for (int i = 0; i < events.size(); i++) {
                Event event = events.get(i);
                if (isEnter(event)) {
                    enters.add(i);
                } else if (isExit(event)) {
                    exits.add(i);
                }
            }
            Logger.d(TAG, "Events entries / exits indices: " + enters + ", " + exits, "Loc", "Evt");
            // Most of the time the list will be empty or there will be only item in each list
            if (!exits.isEmpty() && !enters.isEmpty() && (enters.size() > 1 || exits.size() > 1)) {
                Logger.d(TAG, "Detected multiple entries / exits", "Loc", "Evt");
                int lastExitIndex = exits.get(exits.size() - 1);
                int lastEnterIndex = enters.get(enters.size() - 1);
                int firstExitIndex = exits.get(0);
                // Last event of interest is an enter.
                if (lastEnterIndex > lastExitIndex) {
                    if (enters.size() > exits.size()) {
                        // More enters than exits: drop everything before the last enter. Example:
                        // [enter, exit, enter] → enters [0,2], exits [1] → two removals from the
                        // front leave [enter].
                        for (int i = 0; i < lastEnterIndex; i++) {
                            Event removedEvent = events.remove(0);
                            Logger.d(TAG, "Discarding event before last enter: " + removedEvent, "Loc", "Evt");
                            locationEvents.remove(removedEvent);
                        }
                    } else {
                        // multiple exits
                        int removalIndex = firstExitIndex + 1;
                        for (int i = removalIndex; i < lastEnterIndex; i++) {
                            Event removedEvent = events.remove(removalIndex);
                            Logger.d(TAG, "Discarding event after first exit and before last enter: " + removedEvent, "Loc", "Evt");
                            locationEvents.remove(removedEvent);
                        }
                    }

                } else { // exit at last position
                    // Example: [enter, exit, exit] → enters [0], exits [1,2] → two removals from
                    // the front leave [exit].
                    if (exits.size() > enters.size()) {
                        // discard up to last exit
                        for (int i = 0; i < lastExitIndex; i++) {
                            Event removedEvent = events.remove(0);
                            Logger.d(TAG, "Discarding event before last exit: " + removedEvent, "Loc", "Evt");
                            locationEvents.remove(removedEvent);
                        }
                    } else {
                        // multiple enters
                        locationEvents.removeAll(events);
                        Logger.d(TAG, "Discarding all events: " + events, "Loc", "Evt");
                        events.clear();
                    }
                }
            }
        }

        /**
         * Events without a locationId are dropped, not stored. An accepted event is indexed and
         * appended, and then the whole flat list is saved.
         */
        public void addEvent(Context context, Event event) {
            String id = getLocationId(event);
            if (id != null) {
                getEvents(id).add(event);
                locationEvents.add(event);
                setLocationEvents(context, locationEvents);
            }
        }

        /**
         * Clears both structures and saves the empty list, so the preferences match memory.
         */
        public void clear(Context context) {
            locationEvents.clear();
            locationIdToEvents.clear();
            setLocationEvents(context, locationEvents);
        }

        /**
         * Prunes each location's list in place and returns the shared flat list itself, not a
         * copy. The pruning is not saved here; the next addEvent or clear writes it out.
         */
        public List<Event> getLocationEvents() {

            for (String locationId : locationIdToEvents.keySet()) {
                List<Event> events = locationIdToEvents.get(locationId);
                Logger.d(TAG, "Pending events for id " + locationId + " are " + events, "Loc", "Evt");
                if (events != null) {
                    processLocationIdEvents(events);
                }
            }

            return locationEvents;
        }
    }

    /**
     * Provider order is GPS first, then network.
     */
    public static final JSONArray DEFAULT_PROVIDER_PREFERENCES;
    static {
        DEFAULT_PROVIDER_PREFERENCES = new JSONArray();
        DEFAULT_PROVIDER_PREFERENCES.put(android.location.LocationManager.GPS_PROVIDER);
        DEFAULT_PROVIDER_PREFERENCES.put(android.location.LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Min duration between two sync operations.
     */
    public static final int MIN_SYNC_INTERVAL = 5 * 60;
    /**
     * Fall back value in case there is no global at all
     */
    public static final int DEFAULT_SYNC_INTERVAL = 15 * 60;

    /**
     * The fields id, lat, lng, radius, dwellTime, entered, dwelled and active are required. When
     * onDevice is absent it falls back to the active flag, and a missing enterTime becomes -1.
     */
    public static GeofenceState geofenceStateFromJSON(JSONObject json) throws JSONException {
        String id = json.getString("id");
        // Coordinates are stored as doubles but narrowed to float here.
        float lat = (float)json.getDouble("lat");
        float lng = (float)json.getDouble("lng");
        int radius = json.getInt("radius");
        int dwell = json.getInt("dwellTime");
        boolean entered = json.getBoolean("entered");
        boolean dwelled = json.getBoolean("dwelled");
        boolean active  = json.getBoolean("active");

        GeofenceState geofenceState = new GeofenceState(id, lat, lng, radius, dwell, entered, dwelled, active);
        geofenceState.setSetOnDevice(json.optBoolean("onDevice", active));
        geofenceState.setEnterTime(json.optLong("enterTime", -1));
        return geofenceState;
    }

    public static JSONObject geofenceStateToJSON(GeofenceState geofenceState) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", geofenceState.getId());
        json.put("lat", geofenceState.getLatitude());
        json.put("lng", geofenceState.getLongitude());
        json.put("radius", geofenceState.getRadius());
        json.put("dwellTime", geofenceState.getDwellTime());
        json.put("entered", geofenceState.isEntered());
        json.put("dwelled", geofenceState.isDwelled());
        json.put("active", geofenceState.isActive());
        json.put("onDevice", geofenceState.isSetOnDevice());
        json.put("enterTime", geofenceState.getEnterTime());
        return json;
    }

    /**
     * One malformed element throws for the whole array, and callers then fall back to an empty
     * list.
     */
    public static List<GeofenceState> geofenceStatesFromJSONArray(JSONArray jsonArray) throws JSONException {
        List<GeofenceState> result = new LinkedList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            result.add(geofenceStateFromJSON(jsonArray.getJSONObject(i)));
        }
        return result;
    }

    /**
     * A null list serializes as an empty array.
     */
    public static JSONArray geofenceStatesToJSONArray(List<GeofenceState> geofenceStates) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (geofenceStates != null) {
            for (GeofenceState geofenceState : geofenceStates) {
                jsonArray.put(geofenceStateToJSON(geofenceState));
            }
        }
        return jsonArray;
    }

    /**
     * Always returns a usable object. When nothing is stored the state is empty; on a JSON error
     * the exception is swallowed and the state keeps whatever fromJSON filled in before it failed.
     */
    public static LocationsState getCurrentLocationsState(Context context) {

        LocationsState result = new LocationsState(context);

        String json = getString(context, CURRENT_LOCATIONS_STATE, null);
        if (json != null) {
            try {
                JSONObject jsonobj = new JSONObject(json);
                result.fromJSON(jsonobj);
            } catch (JSONException jsone) {
                // json error, return default state
            }
        }

        return result;
    }

    /**
     * Returns null both when no area is stored and when the stored JSON cannot be parsed.
     */
    static public ReferenceArea getCurrentRefArea(Context context) {
        String refAreaJSON = getString(context, CURRENT_REF_AREA, null);
        if (refAreaJSON == null) {
            return null;
        }
        try {
            return LocationUtil.refAreaFromJSON(new JSONObject(refAreaJSON));
        } catch (JSONException jsone) {
            return null;
        }
    }

    public static int getDefaultDwellTime(Context context) {
        return getInt(context, DEFAULT_DWELL_TIME, DEFAULT_DEFAULT_DWELL_TIME);
    }

    public static List<GeofenceState> getGeofenceStates(Context context) {
        try {
            // The "[]" fallback turns a missing entry into an empty list; parse errors also give
            // an empty list.
            JSONArray jsonArray = new JSONArray(getString(context, GEOFENCE_STATES, "[]"));
            return geofenceStatesFromJSONArray(jsonArray);
        } catch (JSONException jsone) {
            return new LinkedList<>();
        }
    }

    public static List<Event> getLocationEvents(Context context) {
        try {
            // Any exception while reading or converting stored events gives a new empty list, not
            // an error.
            JSONArray jsonArray = new JSONArray(getString(context, LOCATION_EVENTS, "{}"));
            return EventJson.fromJSONArray(jsonArray);
        } catch (Exception e) {
            return new LinkedList<>();
        }
    }

    /**
     * Loads from preferences only on the first call; later calls reuse the cached manager even if
     * the stored events were changed directly through setLocationEvents.
     */
    public static LocationEventsManager getLocationEventsManager(Context context) {
        if (locationEventsManager == null) {
            locationEventsManager = new LocationEventsManager(getLocationEvents(context));
        }
        return locationEventsManager;
    }

    public static long getLocationResponsiveness(Context context) {
        // Default is 300000 milliseconds.
        return getLong(context, LOCATION_RESPONSIVENESS, 5 * 60 * 1000); // 5 minutes
    }

    public static int getLocationsSearchRadius(Context context) {
        return getInt(context, LOCATIONS_SEARCH_RADIUS, DEFAULT_LOCATIONS_SEARCH_RADIUS);
    }

    public static int getMaxLocationsPerSearch(Context context) {
        // Clamped on read. For example, a stored 250 returns 100, while nothing stored returns 10.
        return Math.min(getInt(context, MAX_LOCATIONS_PER_SEARCH, DEFAULT_MAX_LOCATIONS_PER_SEARCH), ABSOLUTE_MAX_LOCATIONS_PER_SEARCH);
    }

    public static int getMinLocationsPerSearch(Context context) {
        return getInt(context, MIN_LOCATIONS_PER_SEARCH, DEFAULT_MIN_LOCATIONS_PER_SEARCH);
    }

    public static int getRefAreaRadius(Context context) {
        return getInt(context, REF_AREA_RADIUS, DEFAULT_REF_AREA_RADIUS);
    }

    public static long getSyncInterval(Context context) {
        // Default is 900000 milliseconds; values set through setSyncInterval are at least 300000.
        return getLong(context, SYNC_INTERVAL, 15 * 60 * 1000); // 15 minutes
    }

    public static boolean isEnableLocations(Context context) {
        return getBoolean(context, ENABLE_LOCATIONS, DEFAULT_ENABLE_LOCATIONS);
    }

    public static boolean isLocationRequested(Context context) {
        return getBoolean(context, LOCATION_REQUESTED, false);
    }

    public static void setCurrentLocationsState(Context context, LocationsState state) {

        // Passing null stores a fresh empty state, which clears every queue and set.
        if (state == null) {
            state = new LocationsState(context);
        }
        try {
            setString(context, CURRENT_LOCATIONS_STATE, state.toJson().toString());
        }
        catch (JSONException e) {
            // never happens
        }
    }

    static public void setCurrentRefArea(Context context, ReferenceArea refArea) {
        Logger.d(TAG, "Setting current reference area to " + refArea);
        if (refArea == null) {
            // Storing null under the key makes getCurrentRefArea return null afterwards.
            setString(context, CURRENT_REF_AREA, null);
        } else {
            try {
                setString(context, CURRENT_REF_AREA, LocationUtil.refAreaToJSON(refArea).toString());
            } catch (JSONException e) {
                // never happens
            }
        }
    }

    public static void setDefaultDwellTime(Context context, int dwellTime) {
        setInt(context, DEFAULT_DWELL_TIME, dwellTime);
    }

    public static void setEnableLocations(Context context, boolean enable) {
        setBoolean(context, ENABLE_LOCATIONS, enable);
    }

    public static void setGeofenceStates(Context context, List<GeofenceState> geofenceStates) {
        try {
            setString(context, GEOFENCE_STATES, geofenceStatesToJSONArray(geofenceStates).toString());
        } catch (JSONException e) {
            // Never happens
        }
        // Reads the value back after saving, so the log shows what was actually stored.
        Logger.d(TAG, "After geofence state save state is: " + getGeofenceStates(context), "Loc", "Geo");
    }

    public static void setLocationEvents(Context context, List<Event> events) {
        try {
            setString(context, LOCATION_EVENTS, EventJson.toJSONArray(events).toString());
        } catch (JSONException e) {
            // Never happens
        }
        // Logging re-reads and re-parses the stored events after each save.
        Logger.d(TAG, "After save location events are : " + getLocationEvents(context), "Loc", "Geo");
    }

    static public void setLocationRequested(Context context, boolean value) {
        setBoolean(context, LOCATION_REQUESTED, value);
    }

    public static void setLocationResponsiveness(Context context, long value) {
        setLong(context, LOCATION_RESPONSIVENESS, value);
    }

    public static void setLocationsSearchRadius(Context context, int radius) {
        setInt(context, LOCATIONS_SEARCH_RADIUS, radius);
    }

    public static void setMaxLocationsPerSearch(Context context, int value) {
        setInt(context, MAX_LOCATIONS_PER_SEARCH, value);
    }

    public static void setMinLocationsPerSearch(Context context, int value) {
        setInt(context, MIN_LOCATIONS_PER_SEARCH, value);
    }

    public static void setRefAreaRadius(Context context, int value) {
        setInt(context, REF_AREA_RADIUS, value);
    }

    public static void setSyncInterval(Context context, long interval) {
        // make sure the interval is not less than the minimum
        setLong(context, SYNC_INTERVAL, Math.max(MIN_SYNC_INTERVAL * 1000, interval));
    }
}
