/*
 * Stand-in for the push SDK's inbox plugin, which the tree does not carry: the local inbox store,
 * a SQLite table of the inbox messages with their read and deleted flags.
 */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RichContentDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "inbox.db";
    private static final String TABLE = "messages";
    private static final String MESSAGE_ID = "message_id";
    private static final String SUBJECT = "subject";
    private static final String PREVIEW = "preview";
    private static final String RICH_CONTENT = "rich_content";
    private static final String CONTENT = "content";
    private static final String ACTIONS = "actions";
    private static final String SEND_DATE = "send_date";
    private static final String EXPIRATION_DATE = "expiration_date";
    private static final String IS_READ = "is_read";
    private static final String IS_DELETED = "is_deleted";

    private static RichContentDatabaseHelper instance;

    public static synchronized RichContentDatabaseHelper getRichContentDatabaseHelper(Context context) {
        if (instance == null) {
            instance = new RichContentDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private RichContentDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + MESSAGE_ID + " TEXT PRIMARY KEY, " + SUBJECT + " TEXT, "
                + PREVIEW + " TEXT, " + RICH_CONTENT + " TEXT, " + CONTENT + " TEXT, " + ACTIONS + " TEXT, "
                + SEND_DATE + " INTEGER, " + EXPIRATION_DATE + " INTEGER, " + IS_READ + " INTEGER NOT NULL DEFAULT 0, "
                + IS_DELETED + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** All messages, newest first. */
    public MessageCursor getMessages() {
        return new MessageCursor(getReadableDatabase().query(TABLE, null, null, null, null, null, SEND_DATE + " DESC"));
    }

    public MessageCursor getMessagesByMessageId(String messageId) {
        return new MessageCursor(getReadableDatabase().query(TABLE, null, MESSAGE_ID + " = ?",
                new String[]{messageId}, null, null, null));
    }

    /** Stores a message fetched by the sync, replacing an earlier copy of it. */
    public void insertMessage(RichContent message) throws JSONException {
        ContentValues values = new ContentValues();
        values.put(MESSAGE_ID, message.getMessageId());
        values.put(SUBJECT, message.getSubject());
        values.put(PREVIEW, message.getPreview());
        values.put(RICH_CONTENT, message.getRichContent());
        values.put(CONTENT, message.getContent() != null ? message.getContent().toString() : null);
        values.put(ACTIONS, message.getIdToAction() != null ? message.getIdToAction().toString() : null);
        values.put(SEND_DATE, message.getSendDate() != null ? message.getSendDate().getTime() : null);
        values.put(EXPIRATION_DATE, message.getExpirationDate() != null ? message.getExpirationDate().getTime() : null);
        values.put(IS_READ, Boolean.TRUE.equals(message.getIsRead()) ? 1 : 0);
        values.put(IS_DELETED, Boolean.TRUE.equals(message.getIsDeleted()) ? 1 : 0);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Returns whether a message with that id was found. */
    public boolean setMessageRead(String messageId, boolean read) {
        ContentValues values = new ContentValues();
        values.put(IS_READ, read ? 1 : 0);
        return getWritableDatabase().update(TABLE, values, MESSAGE_ID + " = ?", new String[]{messageId}) > 0;
    }

    /** Marks a message deleted; returns whether a message with that id was found. */
    public boolean setMessageDeleted(String messageId) {
        ContentValues values = new ContentValues();
        values.put(IS_DELETED, 1);
        return getWritableDatabase().update(TABLE, values, MESSAGE_ID + " = ?", new String[]{messageId}) > 0;
    }

    /** Reads the row the cursor is on as a RichContent. */
    public static class MessageCursor extends CursorWrapper {

        public MessageCursor(Cursor cursor) {
            super(cursor);
        }

        public RichContent getRichContent() {
            return new RichContent(
                    getString(getColumnIndexOrThrow(MESSAGE_ID)),
                    getString(getColumnIndexOrThrow(SUBJECT)),
                    getString(getColumnIndexOrThrow(PREVIEW)),
                    getString(getColumnIndexOrThrow(RICH_CONTENT)),
                    json(getString(getColumnIndexOrThrow(CONTENT))),
                    json(getString(getColumnIndexOrThrow(ACTIONS))),
                    date(getColumnIndexOrThrow(SEND_DATE)),
                    date(getColumnIndexOrThrow(EXPIRATION_DATE)),
                    getInt(getColumnIndexOrThrow(IS_READ)) != 0,
                    getInt(getColumnIndexOrThrow(IS_DELETED)) != 0);
        }

        private Date date(int column) {
            return isNull(column) ? null : new Date(getLong(column));
        }

        private static JSONObject json(String text) {
            if (text == null) {
                return null;
            }
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
