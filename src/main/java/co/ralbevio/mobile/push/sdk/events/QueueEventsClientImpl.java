package co.ralbevio.mobile.push.sdk.events;

import android.content.ContentValues;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.event.QueueEventsClient;
import co.ralbevio.mobile.push.sdk.attributes.AttributeJson;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps events in the events table and sends everything stored in one batch; rows are deleted only
 * once the backend accepted them, so failed batches go out again with the next event.
 */
public class QueueEventsClientImpl implements QueueEventsClient {

    private static final String TAG = "QueueEventsClientImpl";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    public void sendEvent(final Context context, final Event event) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    store(context, event);
                    flush(context);
                } catch (Exception e) {
                    Logger.e(TAG, "Failed to queue event " + event, e, "Evt");
                }
            }
        });
    }

    static void store(Context context, Event event) throws Exception {
        ContentValues values = new ContentValues();
        values.put(EventsTable.COLUMN_TYPE, event.getType());
        values.put(EventsTable.COLUMN_NAME, event.getName());
        values.put(EventsTable.COLUMN_TS, Iso8601.toString(event.getTimestamp()));
        values.put(EventsTable.COLUMN_ATTRIBUTES, AttributeJson.toJSONArray(event.getAttributes()).toString());
        values.put(EventsTable.COLUMN_ATTRIBUTION, event.getAttribution());
        values.put(EventsTable.COLUMN_MAILING_ID, event.getMailingId());
        DbAdapter.getSQLiteDb(context).insert(EventsTable.TABLE_NAME, null, values);
    }

    static synchronized OperationResult flush(Context context) throws Exception {
        SdkDatabase db = DbAdapter.getSQLiteDb(context);
        List<Event> events = new ArrayList<>();
        long lastRow = -1;
        SdkDatabaseCursor cursor = db.query(EventsTable.TABLE_NAME, null, null, null, null, null, EventsTable.COLUMN_ROW_ID);
        try {
            while (cursor.moveToNext()) {
                JSONObject json = new JSONObject();
                json.put("type", cursor.getString(cursor.getColumnIndexOrThrow(EventsTable.COLUMN_TYPE)));
                json.put("name", cursor.getString(cursor.getColumnIndexOrThrow(EventsTable.COLUMN_NAME)));
                json.put("timestamp", cursor.getString(cursor.getColumnIndexOrThrow(EventsTable.COLUMN_TS)));
                json.put("attributes", new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow(EventsTable.COLUMN_ATTRIBUTES))));
                json.put("attribution", cursor.getString(cursor.getColumnIndexOrThrow(EventsTable.COLUMN_ATTRIBUTION)));
                json.put("mailingId", cursor.getString(cursor.getColumnIndexOrThrow(EventsTable.COLUMN_MAILING_ID)));
                events.add(EventJson.fromJSON(json));
                lastRow = cursor.getLong(cursor.getColumnIndexOrThrow(EventsTable.COLUMN_ROW_ID));
            }
        } finally {
            cursor.close();
        }
        if (events.isEmpty()) {
            return new OperationResult(true, null, null);
        }
        OperationResult result = EventsManager.sendEvents(context, events);
        if (result.isSuccess()) {
            db.delete(EventsTable.TABLE_NAME, EventsTable.COLUMN_ROW_ID + " <= ?", new String[]{String.valueOf(lastRow)});
        }
        return result;
    }
}
