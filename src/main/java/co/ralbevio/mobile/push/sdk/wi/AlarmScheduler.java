/*
 * Stores the active alarm listeners as one JSON object in SDK preferences, mapping each listener
 * class name to a string that holds its extras as JSON, or an empty string when it has none. Each
 * read first moves any list found in the private file runningAlarmList into preferences and
 * deletes the file. Every read-modify-write runs under one static lock, so instances in the same
 * process don't interleave their updates.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmScheduler extends AbstractAlarmScheduler {

    private static final String TAG = "AlarmScheduler";
    /**
     * Name of the private file a listener list is moved from when preferences hold none.
     */
    private static String RUNNING_ALARM_LIST_FILE_NAME = "runningAlarmList";
    private final static Object lock = new Object();

    private final Context context;

    public AlarmScheduler(final Context context) {
        super(context, "AlarmScheduler");
        this.context = context;
    }

    /**
     * With the preference cleared, the next read looks for the file again and, if there is none,
     * starts from an empty list.
     */
    public static void clear(Context context) {
        SdkPreferences.setListenersList(context, null);
    }

    /**
     * Returns an empty object when neither preferences nor the file hold a list, and null on any
     * other error, which every caller treats as nothing to do.
     */
    private JSONObject readListenerList() {
        JSONObject listenersList ;
        try {
            String listeners = SdkPreferences.getListenersList(context);
            // if the list is not in preferences yet, move it there from the file
            if (listeners == null) {
                FileInputStream fis = context.openFileInput(RUNNING_ALARM_LIST_FILE_NAME);
                StringBuffer fileContent = new StringBuffer("");
                int read;
                while ((read = fis.read()) != -1) {
                    fileContent.append((char) read);
                }
                listeners = fileContent.toString();
                fis.close();
                // The content is saved to preferences before the file is deleted, so a failed
                // delete still leaves later reads using preferences.
                SdkPreferences.setListenersList(context, listeners);
                // we also want to delete file
                try {
                    context.deleteFile(RUNNING_ALARM_LIST_FILE_NAME);
                } catch (Exception err) {
                    Logger.e(TAG, "---- Error clearing listener list ----", err);
                }

            }
            if (listeners == null) {
                listeners = "{}";
            }
            listenersList = new JSONObject(listeners);

        } catch (FileNotFoundException fileEx) {
            listenersList =  new JSONObject();
            Logger.w(TAG, "---- Listeners list file does not exist yet. ----" + fileEx);
        } catch (Exception e) {
        	listenersList = null;
            Logger.e(TAG, "---- Error while reading listeners list. ----");
        }
        Logger.d(TAG, "Listeners list: " + listenersList);
        return listenersList;
    }

    private void writeListenerList(JSONObject listenersList) {
        SdkPreferences.setListenersList(context, listenersList.toString());
    }

    /**
     * Decodes each entry back into a map. A listener whose stored string is empty, holds an empty
     * object or fails to parse maps to null. For example {"L":"{\"a\":\"1\"}","M":""} gives L to
     * {a=1} and M to null. Returns null when the list could not be read.
     */
    @Override
    public Map<String, Map<String, String>> getListners() {
        synchronized (lock) {
            JSONObject list = readListenerList();
            Map<String, Map<String, String>> result = null;
            if (list != null) {
                result = new HashMap<String, Map<String, String>>();
                Iterator<String> keys = list.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Map<String, String> extras = null;
                    try {
                        String stringExtras = list.getString(key);
                        if (stringExtras != null && stringExtras.length() > 0) {
                            JSONObject jsonExtras = new JSONObject(stringExtras);
                            if (jsonExtras.length() > 0) {
                                extras = new HashMap<String, String>();
                                Iterator<String> extrasIt = jsonExtras.keys();
                                while (extrasIt.hasNext()) {
                                    String extrasKey = extrasIt.next();
                                    extras.put(extrasKey, jsonExtras.getString(extrasKey));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        Logger.e("TAG", "Error while retrieving listeners list.", e);
                    }
                    result.put(key, extras);
                }
            }
            return result;
        }
    }

    @Override
    public void persistListener(String listenerName, Map<String, String> extras) {
        synchronized (lock) {
            JSONObject extrasJSON = null;
            // Null extras are stored as an empty string, which getListners reads back as null; an
            // existing entry with the same name is replaced.
            if (extras != null) {
                extrasJSON = new JSONObject(extras);
            }
            JSONObject list = readListenerList();
            if (list != null) {
                try {
                    if (extrasJSON != null) {
                        list.put(listenerName, extrasJSON.toString());
                    }
                    else {
                        list.put(listenerName, "");
                    }
                    writeListenerList(list);
                } catch (JSONException e) {
                    new StringBuilder().append("Error occurred while persisting alarm. Alarm Name: ")
                            .append(listenerName).append(" ,Alarm extra: ").append(extras);
                }
            }
        }
    }

    @Override
    public void removeListener(String listenerName) {
        synchronized (lock) {
            JSONObject list = readListenerList();
            if (list != null) {
                // Removing an absent name leaves the list unchanged, but it is still written back.
                list.remove(listenerName);
                writeListenerList(list);
            }
        }
    }

    /**
     * Deletes only the private file, not the list in preferences, and reports whether a file was
     * deleted.
     */
    public boolean removeListenerList() {
        return context.deleteFile(RUNNING_ALARM_LIST_FILE_NAME);
    }

}
