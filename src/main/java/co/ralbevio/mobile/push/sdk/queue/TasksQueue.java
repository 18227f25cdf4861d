package co.ralbevio.mobile.push.sdk.queue;

import android.content.ContentValues;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A first-in first-out queue of tasks kept in one TasksTable of the SDK database.
 */
public class TasksQueue {

    /** One queued task: the listener class name and its arguments. */
    public static class Task {
        private final long id;
        private final String task;
        private final Map<String, String> extras;

        Task(long id, String task, Map<String, String> extras) {
            this.id = id;
            this.task = task;
            this.extras = extras;
        }

        public long getId() {
            return id;
        }

        public String getTask() {
            return task;
        }

        public Map<String, String> getExtras() {
            return extras;
        }
    }

    private final Context context;
    private final String tableName;

    public TasksQueue(Context context, String tableName) {
        this.context = context.getApplicationContext();
        this.tableName = tableName;
    }

    private SdkDatabase db() {
        return DbAdapter.getSQLiteDb(context);
    }

    public synchronized long add(String task, Map<String, String> extras) {
        ContentValues values = new ContentValues();
        values.put("task", task);
        values.put("extra", extras == null ? null : new JSONObject(extras).toString());
        return db().insert(tableName, null, values);
    }

    public synchronized Task peek() {
        SdkDatabaseCursor cursor = db().query(tableName, null, null, null, null, null, "idcol");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            String extra = cursor.getString(cursor.getColumnIndexOrThrow("extra"));
            Map<String, String> extras = new HashMap<>();
            if (extra != null) {
                JSONObject json = new JSONObject(extra);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    extras.put(key, json.getString(key));
                }
            }
            return new Task(cursor.getLong(cursor.getColumnIndexOrThrow("idcol")),
                    cursor.getString(cursor.getColumnIndexOrThrow("task")), extras);
        } catch (JSONException e) {
            throw new IllegalStateException("Bad task arguments in " + tableName, e);
        } finally {
            cursor.close();
        }
    }

    public synchronized void remove(long id) {
        db().delete(tableName, "idcol = ?", new String[]{String.valueOf(id)});
    }

    public synchronized int size() {
        SdkDatabaseCursor cursor = db().rawQuery("SELECT COUNT(*) FROM " + tableName, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public synchronized void clear() {
        db().delete(tableName, null, null);
    }
}
