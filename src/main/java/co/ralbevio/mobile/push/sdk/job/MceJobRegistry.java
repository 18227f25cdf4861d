/*
 * Persists job bookkeeping as JSON strings in Preferences and answers what MceJobManager asks
 * about it. One eagerly built instance holds two JSON objects: job entries keyed by class name,
 * and cleared ids mapped to the time they were cleared plus an earliest marker. getInstance loads
 * both from Preferences on first use or after clear, and each change rewrites the whole object it
 * touched. A static in-memory set tracks the ids of running jobs between jobStarted and
 * jobFinished. isDuplicate checks both sources, so an id that was cleared and not yet purged, or
 * that is still running, counts as a duplicate.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.property.PropertyContainerJsonTemplate;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A place to record running jobs, their settings and current backoff plan location.
 * <p/>
 * The registry keeps, per job class, the job id, backoff plan and index, scheduled time and
 * parameters, and remembers the ids of cleared jobs to detect duplicates.
 *
 */
public class MceJobRegistry implements SdkTags {

    private static final String TAG = "MceJobRegistry";
    private static final String REGISTRY_ENTRY_KEY = "mceJobRegistry";
    private static final String CLEARED_IDS_REGISTRY_ENTRY_KEY = "clearedIdsRegistry";
    private static final String EARLIEST_CLEAR_TIME_KEY = "earliest";
    /**
     * 24 hours in milliseconds: 86,400,000.
     */
    private static final long CLEARED_ID_EXPIRED_TIME = 24 * 60 * 60 * 1000;

    private static final String KEY_ID = "id";
    private static final String KEY_BACKOFF = "backoff";
    private static final String KEY_BACKOFF_INDEX = "backoffIndex";
    private static final String KEY_PARAMETERS = "parameters";
    private static final String KEY_SCHEDULED_TIME = "scheduledTime";
    private static final String KEY_SCHEDULED_TIME_TEXT = "scheduledTimeText";

    private static final MceJobRegistry INSTANCE = new MceJobRegistry();
    /**
     * Static and never persisted, so it starts empty in each process; only jobStarted and
     * jobFinished change it.
     */
    private static final Set<String> LIVE_JOBS = new HashSet<>();

    /**
     * Both objects stay null until setRegistry loads them, and clear sets registry back to null.
     * Methods that find registry null return false, -1 or null instead of reading it.
     */
    private JSONObject registry = null;
    private JSONObject clearedIdsRegistry = null;

    /**
     * The earliest marker is written only when it is absent. It lives in the same object as the
     * ids, so the purge in isDuplicate removes it once it is 24 hours old and sets it again from
     * the oldest remaining id, or the next cleared id sets it when none remain.
     */
    private synchronized void addClearedId(Context context, String id) throws JSONException {
        long current = System.currentTimeMillis();
        long earliest = clearedIdsRegistry.optLong(EARLIEST_CLEAR_TIME_KEY);
        if (earliest == 0) {
            clearedIdsRegistry.put(EARLIEST_CLEAR_TIME_KEY, current);
        }
        // The id is mapped to its clear time, which isDuplicate compares against the 24-hour
        // limit. The object is saved at once.
        clearedIdsRegistry.put(id, current);
        saveClearedIdsRegistry(context);
    }

    /**
     * A null backoff plan is stored as an empty array. Null parameters leave the key out, which
     * getParameters reads as no parameters; other parameters are turned into JSON by
     * PropertyContainerJsonTemplate and stored as a string.
     */
    private static JSONObject createJobEntry(String id, long backoff[], int backoffIndex, long scheduledTime, Object parameters) throws JSONException {
        JSONObject jobEntry = new JSONObject();

        jobEntry.put(KEY_ID, id);
        JSONArray array = new JSONArray();
        if (backoff != null) {
            for (int i = 0; i < backoff.length; i++) {
                array.put(i, backoff[i]);
            }
        }

        jobEntry.put(KEY_BACKOFF, array);
        jobEntry.put(KEY_BACKOFF_INDEX, backoffIndex);
        jobEntry.put(KEY_SCHEDULED_TIME, scheduledTime);
        // The printable copy sits beside the numeric time; getExpiredJobs compares only the
        // numeric value.
        jobEntry.put(KEY_SCHEDULED_TIME_TEXT, Iso8601.toPrintableString(new Date(scheduledTime)));
        if (parameters != null) {
            jobEntry.put(KEY_PARAMETERS, new PropertyContainerJsonTemplate().toJSON(parameters).toString());
        }
        return jobEntry;
    }

    /**
     * Returns the shared instance after making sure its data is loaded. It returns null if loading
     * throws, for example when a stored value is not valid JSON.
     */
    public static MceJobRegistry getInstance(Context context) {
        try {
            MceJobRegistry registry = INSTANCE;
            registry.setRegistry(context);
            return registry;
        } catch (Exception e) {
            Logger.e(TAG, "Failed to load job registry", e, "Task");
        }
        return null;
    }

    private synchronized void saveClearedIdsRegistry(Context context) throws JSONException {
        Preferences.setString(context, CLEARED_IDS_REGISTRY_ENTRY_KEY, clearedIdsRegistry.toString());
    }

    private synchronized void saveRegistry(Context context) throws JSONException {
        Logger.d(TAG, "Saving registry: " + registry, "Task");
        Preferences.setString(context, REGISTRY_ENTRY_KEY, registry.toString());
    }

    private synchronized void setRegistry(Context context) throws JSONException {
        if (registry == null) {
            // When nothing is stored, the default gives an empty object. The cleared ids are
            // reloaded together with the registry, and this also happens after clear.
            registry = new JSONObject(Preferences.getString(context, REGISTRY_ENTRY_KEY, "{}"));
            clearedIdsRegistry = new JSONObject(Preferences.getString(context, CLEARED_IDS_REGISTRY_ENTRY_KEY, "{}"));
        }
    }

    public synchronized boolean addEntry(Context context, String key, String id, long[] backoff, int backoffIndex, long scheduledTime, Object parameters) {
        if (registry == null) {
            return false;
        }
        try {
            JSONObject jobEntry = createJobEntry(id, backoff, backoffIndex, scheduledTime, parameters);
            // Replaces any entry already stored under the same key.
            registry.put(key, jobEntry);
            saveRegistry(context);
            return true;
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to create job entry", e, "Task");
        }
        return false;
    }

    /**
     * Only the job entries are reset; cleared ids and live ids stay. Until getInstance reloads,
     * the other methods see a null registry and do nothing.
     */
    public boolean clear(Context context) {
        synchronized (MceJobRegistry.this) {
            Preferences.setString(context, REGISTRY_ENTRY_KEY, "{}");
            registry = null;
        }
        return true;
    }

    public synchronized boolean clearEntry(Context context, String key) {
        if (registry == null) {
            return false;
        }
        try {
            JSONObject entry = registry.optJSONObject(key);
            if (entry != null) {
                String id = entry.getString(KEY_ID);
                registry.remove(key);
                Logger.d(TAG, "Removed registry entry " + key, "Task");
                // The registry is saved before the old id is recorded as cleared. The method
                // returns false when the key has no entry.
                saveRegistry(context);
                addClearedId(context, id);
                return true;
            }
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to clear entry " + key, e, "Task");
        }
        return false;
    }

    /**
     * Returns the delay at the entry's current backoff index. Example: a plan of [1000, 5000,
     * 30000] with index 1 gives 5000. It returns -1 when there is no registry or entry, when the
     * index is negative as in repeating entries, or when the index is beyond the plan and getLong
     * throws.
     */
    public long getCurrentBackoff(String key) {
        synchronized (this) {
            if (registry == null) {
                return -1;
            }
            try {
                JSONObject entry = registry.optJSONObject(key);
                if (entry == null) {
                    return -1;
                }
                int backoffIndex = entry.optInt(KEY_BACKOFF_INDEX, -1);
                if (backoffIndex < 0) {
                    return -1;
                }
                JSONArray backoffArray = entry.optJSONArray(KEY_BACKOFF);
                if (backoffArray == null) {
                    return 0;
                }
                return backoffArray.getLong(backoffIndex);
            } catch (JSONException e) {
                Logger.d(TAG, "Failed to get job entry backoff", e, "Task");
            }
            return -1;
        }
    }

    public synchronized List<String> getExpiredJobs() {
        if (registry == null) {
            return null;
        }
        long current = System.currentTimeMillis();
        Logger.d(TAG, "Checking expired jobs");

        try {
            List<String> expired = new LinkedList<>();
            Iterator<String> iterator = registry.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                long stime = registry.getJSONObject(key).getLong(KEY_SCHEDULED_TIME);
                // Example: an entry scheduled at T + 180000 and checked at T + 200000 is expired,
                // while a zero or negative time never is. An entry without a numeric scheduled
                // time throws, and the whole call then returns null.
                if (stime > 0 && stime < current) {
                    Logger.d(TAG, "Found expired job " + key + " (" + Iso8601.toPrintableString(new Date(stime)), "Task");
                    expired.add(key);
                }
            }
            return expired;
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to find expired jobs", e, "Task");
        }
        return null;
    }

    public synchronized String getJobId(String key) {
        try {
            if (registry == null) {
                return null;
            }
            JSONObject entry = registry.optJSONObject(key);
            if (entry != null) {
                return entry.getString(KEY_ID);
            }
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to get job entry id", e, "Task");
        }
        return null;
    }

    public synchronized Object getParameters(String key) {
        if (registry == null) {
            return null;
        }
        try {
            JSONObject entry = registry.optJSONObject(key);
            if (entry != null) {
                // An empty string is treated the same as a missing value.
                String parametersString = entry.optString(KEY_PARAMETERS, null);
                if (parametersString != null && parametersString.length() > 0) {
                    Logger.d(TAG, "Extracting parameters from registry: " + parametersString, "Task");
                    Object parameters = new PropertyContainerJsonTemplate().fromJSON(new JSONObject(parametersString));
                    Logger.d(TAG, "Parameters are " + parameters, "Task");
                    return parameters;
                }
            }
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to get job entry parameters", e, "Task");
        }
        return null;
    }

    public synchronized boolean increaseBackoff(Context context, String key) {
        if (registry == null) {
            return false;
        }
        try {
            // getJSONObject throws for a missing key, so an unknown job yields false.
            JSONObject entry = registry.getJSONObject(key);
            String oldValue = entry.toString();
            int index = entry.getInt(KEY_BACKOFF_INDEX);
            // The index moves forward only while a later step exists, so it stays on the last one.
            // Example: a plan of [1000, 5000, 30000] goes 0, 1, 2 and then remains at 2, and the
            // method still returns true. A repeating entry with an empty plan and index -1 is left
            // as it is.
            if (index < entry.getJSONArray(KEY_BACKOFF).length() - 1) {
                entry.put(KEY_BACKOFF_INDEX, index + 1);
                Logger.d(TAG, "Increase backoff. Updated entry for " + key + ": " + entry + " from " + oldValue, "Task");
                saveRegistry(context);
            }
            return true;
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to increase job entry backoff", e, "Task");
        }
        return false;
    }

    public synchronized boolean isDuplicate(Context context, String id) {
        long ts = clearedIdsRegistry.optLong(EARLIEST_CLEAR_TIME_KEY);
        long now = System.currentTimeMillis();
        Logger.d(TAG, "isDuplicated " + ts + " , " + now + " -> " + clearedIdsRegistry, "Task");
        // The purge runs only once the earliest marker is at least 24 hours old, so ids can
        // outlive 24 hours until then.
        if (ts > 0 && (now - ts >= CLEARED_ID_EXPIRED_TIME)) {
            Iterator<String> iterator = clearedIdsRegistry.keys();
            List<String> expired = new LinkedList<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                long stime = clearedIdsRegistry.optLong(key);
                // The earliest marker is itself a key in this object, so an old marker is removed
                // along with the old ids.
                if (stime > 0 && (now - stime >= CLEARED_ID_EXPIRED_TIME)) {
                    Logger.d(TAG, "Clearing id: " + key, "Task");
                    expired.add(key);
                }
            }
            if (!expired.isEmpty()) {
                for (String key : expired) {
                    clearedIdsRegistry.remove(key);
                }
                // Example: if the marker and one id were cleared 25 hours ago and another id 1
                // hour ago, the first two are removed and the marker is set to the time of the
                // remaining id.
                long earliest = 0;
                Iterator<String> remaining = clearedIdsRegistry.keys();
                while (remaining.hasNext()) {
                    long t = clearedIdsRegistry.optLong(remaining.next());
                    if (t > 0 && (earliest == 0 || t < earliest)) {
                        earliest = t;
                    }
                }
                try {
                    // If no id remains, no marker is written; addClearedId sets one with the next
                    // cleared id.
                    if (earliest > 0) {
                        clearedIdsRegistry.put(EARLIEST_CLEAR_TIME_KEY, earliest);
                    }
                    saveClearedIdsRegistry(context);
                } catch (JSONException e) {
                }
            }
        }
        Logger.d(TAG, "isDuplicated " + id + " final: " + clearedIdsRegistry + " , " + LIVE_JOBS, "Task");
        // True when the id was cleared and not yet purged, or belongs to a job that has started
        // and not finished.
        return clearedIdsRegistry.has(id) || LIVE_JOBS.contains(id);
    }

    public synchronized void jobFinished(String jobId) {
        LIVE_JOBS.remove(jobId);
        Logger.d(TAG, "Live jobs after finish " + jobId + ": " + LIVE_JOBS, "Task");
    }

    public synchronized void jobStarted(String jobId) {
        LIVE_JOBS.add(jobId);
        Logger.d(TAG, "Live jobs after start " + jobId + ": " + LIVE_JOBS, "Task");
    }

    public synchronized boolean replaceId(Context context, String key, String id) {
        if (registry == null) {
            return false;
        }
        try {
            // A missing key throws, so restart schedules nothing for a job without an entry.
            JSONObject entry = registry.getJSONObject(key);
            String oldValue = entry.toString();
            String currentId = entry.getString(KEY_ID);
            entry.put(KEY_ID, id);
            Logger.d(TAG, "Replacing id. Updated entry for " + key + ": " + entry + " from " + oldValue, "Task");
            saveRegistry(context);
            // The previous id goes into the cleared ids, so isDuplicate reports any instance still
            // holding it.
            addClearedId(context, currentId);
            return true;
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to replace entry id", e, "Task");
        }
        return false;
    }

    public synchronized boolean setScheduledTime(Context context, String key, long scheduledTime) {
        if (registry == null) {
            return false;
        }
        try {
            // Updates both the numeric and the printable time. A missing key throws and yields
            // false.
            JSONObject entry = registry.getJSONObject(key);
            String oldValue = entry.toString();
            entry.put(KEY_SCHEDULED_TIME, scheduledTime);
            entry.put(KEY_SCHEDULED_TIME_TEXT, Iso8601.toPrintableString(new Date(scheduledTime)));
            Logger.d(TAG, "Set scheduled time. Updated entry for " + key + ": " + entry + " from " + oldValue, "Task");
            saveRegistry(context);
            return true;
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to set scheduled time", e, "Task");
        }
        return false;
    }
}
