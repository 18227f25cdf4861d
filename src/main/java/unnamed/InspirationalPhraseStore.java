/*
 * Keeps phrase state in Android SharedPreferences: a serialized map of phrase id to remaining
 * replays per key, last-shown timestamps for normal and zero-priority phrases, banner-wrap flags
 * and phrase-shown flags. Callers seed counts with putPhraseCountIfAbsent, use them up with
 * decrementReplays, test them with hasReplaysLeft, and drop ids that are no longer listed with
 * pruneStalePhrases. Every count change rereads the whole map through getPhraseCounts and writes
 * the whole map back. The timestamp setters pair with isNewDay and isNewDayZeroPriority, which
 * compare calendar dates in the device time zone.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspirationalPhraseStore {

    /**
     * Set by the first getInstance call and reused after that; Context arguments passed to later
     * calls are ignored.
     */
    public static InspirationalPhraseStore instance;
    public Context context;

    public InspirationalPhraseStore(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance with ctx only when none exists yet.
     */
    public static InspirationalPhraseStore getInstance(Context ctx) {
        if(instance == null) {
            instance = new InspirationalPhraseStore(ctx);
        }
        return instance;
    }

    /**
     * Removes from the stored map every id that is absent from currentPhrases, then commits
     * synchronously. It returns without writing when the stored map or the list is null or empty,
     * so an empty list never clears stored counts. Example: stored {1:3, 2:1} and current ids [2,
     * 5] leave {2:1}; id 5 is not added here.
     */
    public void pruneStalePhrases(String preferencesKey, List<InspirationalPhraseResponse> currentPhrases) {
        SharedPreferences phrases_shared = context.getSharedPreferences("inspirational_phrase_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor phrases_editor = phrases_shared.edit();
        Map<Integer, Integer> replays = getPhraseCounts(preferencesKey);

        if(replays == null || replays.isEmpty() || currentPhrases == null || currentPhrases.isEmpty()) {
            return;
        }

        //Gather currently active phrases
        Map<Integer,Integer> activePhrases = new HashMap<>();
        // Ids are collected first and removed afterwards, because removing from replays while
        // iterating its keySet can throw ConcurrentModificationException on standard maps.
        List<Integer> phrasesToRemove = new ArrayList<>();

        for( InspirationalPhraseResponse pr : currentPhrases) {
            // Only the ids are used for pruning; the replay values collected here are never read.
            activePhrases.put(pr.getId(), pr.getReplays());
        }

        for ( Integer key: replays.keySet() ) {
            if(!activePhrases.containsKey(key)) {
                phrasesToRemove.add(key);
            }
        }

        for(Integer key : phrasesToRemove) {
            replays.remove(key);
        }

        phrases_editor.putString(preferencesKey, PlanCodeValidator.writeIntMap(replays));
        phrases_editor.commit();
    }

    public final boolean hasEntry(Map<Integer, Integer> replaysLeft, int id) {
        return replaysLeft.containsKey(id);
    }

    /**
     * Lowers the count by one and commits, but only when the id is present and its count is above
     * zero. Counts therefore never go below zero, and unknown ids are never created. Example:
     * {7:2} becomes {7:1}; at {7:0} nothing is written.
     */
    public void decrementReplays(String preferencesKey, Integer inspirationalPhraseId) {
        SharedPreferences phrases_shared = context.getSharedPreferences("inspirational_phrase_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor phrases_editor = phrases_shared.edit();
        Map<Integer, Integer> replays = getPhraseCounts(preferencesKey);
        if(replays == null) {
            replays = new HashMap<>();
        }
        if(replays.containsKey(inspirationalPhraseId)) {
            int currentPhraseReplays = replays.get(inspirationalPhraseId);
            if(currentPhraseReplays > 0) {
                currentPhraseReplays--;
                replays.put(inspirationalPhraseId, currentPhraseReplays);
                // Serializes with Gson here, while the other writers use
                // PlanCodeValidator.writeIntMap; getPhraseCounts still reads this string with
                // readIntMap.
                Gson gson = new Gson();
                String phrases = gson.toJson(replays);
                phrases_editor.putString(preferencesKey, phrases);
                phrases_editor.commit();
            }
        }
    }

    /**
     * A missing or empty stored string yields a new empty HashMap; otherwise the string is parsed
     * by PlanCodeValidator.readIntMap.
     */
    public Map<Integer, Integer> getPhraseCounts(String preferencesKey) {

        SharedPreferences shared = context.getSharedPreferences("inspirational_phrase_shared", Context.MODE_PRIVATE);
        String strObj = shared.getString(preferencesKey, null);

        if(strObj != null && !strObj.isEmpty()) return PlanCodeValidator.readIntMap(strObj);
        else return new HashMap<>();
    }

    /**
     * Returns 0 when nothing was stored; isNewDay reads that as the epoch, so a key that was never
     * set counts as a new day.
     */
    public long getPhraseTimestamp(String preferencesKey) {
        SharedPreferences shared = context.getSharedPreferences("inspirational_phrase_shared_timestamp", Context.MODE_PRIVATE);
        return shared.getLong(preferencesKey, 0);
    }

    /**
     * Same lookup as getPhraseTimestamp, but in the separate zero-priority preferences file.
     */
    public long getZeroPriorityTimestamp(String preferencesKey) {
        SharedPreferences shared = context.getSharedPreferences("inspirational_phrase_zero_priority__shared_timestamp", Context.MODE_PRIVATE);
        return shared.getLong(preferencesKey, 0);
    }

    public String getStringPref(String preferences, String tag, String def) {
        SharedPreferences sh = context.getSharedPreferences(preferences, Context.MODE_PRIVATE);
        return sh.getString(tag, def);
    }

    /**
     * Keeps an existing, possibly already decremented, count and adds value only for a new id. The
     * map is rewritten and committed even when nothing changed.
     */
    public void putPhraseCountIfAbsent(String preferencesKey, int id, int value) {

        SharedPreferences phrases_shared = context.getSharedPreferences("inspirational_phrase_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor phrases_editor = phrases_shared.edit();
        Map<Integer, Integer> replays = getPhraseCounts(preferencesKey);

        if(replays == null) {
            replays = new HashMap<>();
        }

        if(!hasEntry(replays, id)) {
            replays.put(id, value);
        }
        String phrase = PlanCodeValidator.writeIntMap(replays);
        phrases_editor.putString(preferencesKey, phrase);
        phrases_editor.commit();
    }

    /**
     * Returns false for an ad id that setBannerWrapped never flagged.
     */
    public boolean isBannerWrapped(String adId) {
        SharedPreferences wrap_shared = context.getSharedPreferences("wrap_banner_shared", Context.MODE_PRIVATE);
        return wrap_shared.getBoolean(adId, false);
    }

    /**
     * Writes asynchronously with apply, unlike the count and timestamp writers, which block on
     * commit.
     */
    public void putStringPref(String prefName, String prefKey, String prefValue) {
        SharedPreferences sh = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sh.edit();
        edit.putString(prefKey, prefValue).apply();
    }

    /**
     * Stores the flag under serialId + "_phrase_" + phraseId. It also stores the flag under the
     * same pattern for the app-wrapped id from cached account data, when that id parses as an
     * integer. Any exception while fetching or parsing that id is swallowed, so the main flag is
     * still written. Example: serialId "s", phraseId 4 and wrapped id "9" give keys s_phrase_4 and
     * s_phrase_9.
     */
    public void setPhraseShown(String serialId, int phraseId, boolean value) {
        SharedPreferences shared = context.getSharedPreferences("wrap_phrase_shown", Context.MODE_PRIVATE);
        SharedPreferences.Editor phrase_editor = shared.edit();

        phrase_editor.putBoolean(serialId + "_phrase_" + phraseId, value);

        Integer testWrappedPhraseId = null;
        try{
            String wrappedId = AzkargaApplication.getInstance()
                    .getAccountManager().getCachedCacheData().getAppWrappedId();
            if(wrappedId != null) {
                testWrappedPhraseId = Integer.valueOf(wrappedId);
            }
        }catch (Exception e) {
            //NOP
        }

        if(testWrappedPhraseId != null) {
            phrase_editor.putBoolean(serialId + "_phrase_" + testWrappedPhraseId, value);
        }

        phrase_editor.apply();
    }

    public void setBannerWrapped(String mapId, boolean show) {
        SharedPreferences wrap_shared = context.getSharedPreferences("wrap_banner_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor wrap_editor = wrap_shared.edit();

        wrap_editor.putBoolean(mapId, show);
        wrap_editor.apply();
    }

    /**
     * True only when the id is present with a count above zero; a stored 0 means the phrase is
     * used up.
     */
    public boolean hasReplaysLeft(String preferencesKey, int phraseId) {
        Map<Integer, Integer> replaysLeft = getPhraseCounts(preferencesKey);
        return replaysLeft != null && !replaysLeft.isEmpty() && replaysLeft.containsKey(phraseId) && replaysLeft.get(phraseId) > 0;
    }

    /**
     * Compares local calendar dates, not elapsed time. A timestamp at 23:59 yesterday and a check
     * at 00:01 today count as a new day even though only two minutes passed.
     */
    public boolean isNewDay(String preferencesKey) {
        ZonedDateTime today = Instant.ofEpochMilli(new Date().getTime()).atZone(ZoneId.systemDefault());
        ZonedDateTime lastPhraseDate = Instant.ofEpochMilli(getPhraseTimestamp(preferencesKey)).atZone(ZoneId.systemDefault());

        LocalDate todayLocal = today.toLocalDate();
        LocalDate lastInstallLocal = lastPhraseDate.toLocalDate();

        return !todayLocal.equals(lastInstallLocal);
    }

    /**
     * Same date comparison as isNewDay, against the zero-priority timestamp.
     */
    public boolean isNewDayZeroPriority(String preferencesKey) {
        ZonedDateTime today = Instant.ofEpochMilli(new Date().getTime()).atZone(ZoneId.systemDefault());
        ZonedDateTime lastPhraseDate = Instant.ofEpochMilli(getZeroPriorityTimestamp(preferencesKey)).atZone(ZoneId.systemDefault());

        LocalDate todayLocal = today.toLocalDate();
        LocalDate lastInstallLocal = lastPhraseDate.toLocalDate();

        return !todayLocal.equals(lastInstallLocal);
    }

    /**
     * The value is read back by isNewDay through Instant.ofEpochMilli, so it has to be epoch
     * milliseconds.
     */
    public void setPhraseTimestamp(String phraseKey, long timestamp) {
        SharedPreferences shared = context.getSharedPreferences("inspirational_phrase_shared_timestamp", Context.MODE_PRIVATE);
        SharedPreferences.Editor phrases_editor = shared.edit();

        phrases_editor.putLong(phraseKey, timestamp);
        phrases_editor.commit();
    }

    /**
     * Zero-priority counterpart of setPhraseTimestamp, read by isNewDayZeroPriority.
     */
    public void setZeroPriorityTimestamp(String phraseKey, long timestamp) {
        SharedPreferences shared = context.getSharedPreferences("inspirational_phrase_zero_priority__shared_timestamp", Context.MODE_PRIVATE);
        SharedPreferences.Editor zero_prio_editor = shared.edit();

        zero_prio_editor.putLong(phraseKey, timestamp).commit();
    }
}
