/*
 * Adapts an Android Cursor to the SdkDatabaseCursor interface so SDK code can read query results
 * without touching android.database types directly. Nearly every method forwards unchanged to the
 * wrapped cursor. The query code gets its cursors from createCursorWrapper, which always returns
 * the subclass that also forwards getNotificationUri and setExtras. The base class answers
 * getNotificationUri with null and ignores setExtras, and all instances share one FieldTypes
 * object holding the column type codes.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;

public class AndroidDatabaseCursorWrapper implements SdkDatabaseCursor {

    /**
     * The wrapped cursor. The constructor stores it without a null check, so a null here shows up
     * as a NullPointerException from the first forwarded call. Closing the wrapper closes this
     * cursor.
     */
    protected Cursor source;

    /**
     * One stateless instance serves every wrapper, so getFieldTypes returns the same object for
     * all cursors.
     */
    protected static final SdkDatabaseCursor.FieldTypes FIELD_TYPES = new FieldTypes();

    public AndroidDatabaseCursorWrapper(Cursor source) {
        this.source = source;
    }

    /**
     * Picks the M-or-above variant for every cursor without checking the running platform level,
     * so callers always get the notification URI and extras forwarded to the source.
     */
    public static SdkDatabaseCursor createCursorWrapper(Cursor source) {
        return new AndroidMOrAboveDatabaseCursorWrapper(source);
    }

    @Override
    public void close() {
        source.close();
    }

    @Override
    public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
        source.copyStringToBuffer(columnIndex, buffer);
    }

    @Override
    public void deactivate() {
        source.deactivate();
    }

    @Override
    public byte[] getBlob(int columnIndex) {
        return source.getBlob(columnIndex);
    }

    @Override
    public int getColumnCount() {
        return source.getColumnCount();
    }

    @Override
    public int getColumnIndex(String columnName) {
        return source.getColumnIndex(columnName);
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
        return source.getColumnIndexOrThrow(columnName);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return source.getColumnName(columnIndex);
    }

    @Override
    public String[] getColumnNames() {
        return source.getColumnNames();
    }

    @Override
    public int getCount() {
        return source.getCount();
    }

    @Override
    public double getDouble(int columnIndex) {
        return source.getDouble(columnIndex);
    }

    @Override
    public Bundle getExtras() {
        return source.getExtras();
    }

    /**
     * Answers from the shared constants rather than from the source, so the codes are the same
     * whatever the cursor holds.
     */
    @Override
    public SdkDatabaseCursor.FieldTypes getFieldTypes() {
        return FIELD_TYPES;
    }

    @Override
    public float getFloat(int columnIndex) {
        return source.getFloat(columnIndex);
    }

    @Override
    public int getInt(int columnIndex) {
        return source.getInt(columnIndex);
    }

    @Override
    public long getLong(int columnIndex) {
        return source.getLong(columnIndex);
    }

    /**
     * Returns null in this base class without consulting the source; both nested subclasses
     * override this to forward the call.
     */
    @Override
    public Uri getNotificationUri() {
        return null;
    }

    @Override
    public int getPosition() {
        return source.getPosition();
    }

    @Override
    public short getShort(int columnIndex) {
        return source.getShort(columnIndex);
    }

    @Override
    public String getString(int columnIndex) {
        return source.getString(columnIndex);
    }

    @Override
    public int getType(int columnIndex) {
        return source.getType(columnIndex);
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return source.getWantsAllOnMoveCalls();
    }

    @Override
    public boolean isAfterLast() {
        return source.isAfterLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return source.isBeforeFirst();
    }

    @Override
    public boolean isClosed() {
        return source.isClosed();
    }

    @Override
    public boolean isFirst() {
        return source.isFirst();
    }

    @Override
    public boolean isLast() {
        return source.isLast();
    }

    @Override
    public boolean isNull(int columnIndex) {
        return source.isNull(columnIndex);
    }

    @Override
    public boolean move(int offset) {
        return source.move(offset);
    }

    @Override
    public boolean moveToFirst() {
        return source.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return source.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return source.moveToNext();
    }

    @Override
    public boolean moveToPosition(int position) {
        return source.moveToPosition(position);
    }

    @Override
    public boolean moveToPrevious() {
        return source.moveToPrevious();
    }

    @Override
    public void registerContentObserver(ContentObserver observer) {
        source.registerContentObserver(observer);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        source.registerDataSetObserver(observer);
    }

    @Override
    public boolean requery() {
        return source.requery();
    }

    @Override
    public Bundle respond(Bundle extras) {
        return source.respond(extras);
    }

    /**
     * Drops the bundle in the base class; only AndroidMOrAboveDatabaseCursorWrapper passes it on
     * to the source.
     */
    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public void setNotificationUri(ContentResolver cr, Uri uri) {
        source.setNotificationUri(cr, uri);
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        source.unregisterContentObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        source.unregisterDataSetObserver(observer);
    }

    /**
     * Type codes that match the values Cursor.getType reports: 1 for integer, 2 for float, 3 for
     * string. Callers compare getType(i) with these, so a column holding 42 yields getType 1,
     * which equals getIntegerFieldType().
     */
    public static class FieldTypes implements SdkDatabaseCursor.FieldTypes {
        @Override
        public int getFloatFieldType() {
            return 2;
        }

        @Override
        public int getIntegerFieldType() {
            return 1;
        }

        @Override
        public int getStringFieldType() {
            return 3;
        }
    }

    /**
     * Forwards the notification URI to the source but inherits the no-op setExtras;
     * createCursorWrapper does not return this variant.
     */
    public static class KitKatOrAboveDatabaseCursorWrapper extends AndroidDatabaseCursorWrapper {
        public KitKatOrAboveDatabaseCursorWrapper(Cursor source) {
            super(source);
        }

        @Override
        public Uri getNotificationUri() {
            return source.getNotificationUri();
        }
    }

    /**
     * Forwards both the notification URI and the extras, which leaves getFieldTypes as the only
     * answer not taken from the source. This is the variant createCursorWrapper builds.
     */
    public static class AndroidMOrAboveDatabaseCursorWrapper extends AndroidDatabaseCursorWrapper {
        public AndroidMOrAboveDatabaseCursorWrapper(Cursor source) {
            super(source);
        }

        @Override
        public Uri getNotificationUri() {
            return source.getNotificationUri();
        }

        @Override
        public void setExtras(Bundle extras) {
            source.setExtras(extras);
        }
    }
}
