package co.ralbevio.mobile.push.sdk.api.db;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

/**
 * A cursor over rows of the SDK database, whatever SQLite implementation holds it.
 */
public interface SdkDatabaseCursor extends Cursor {

    void close();
    void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer);
    void deactivate();
    byte[] getBlob(int columnIndex);
    int getColumnCount();
    int getColumnIndex(String columnName);
    int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException;
    String getColumnName(int columnIndex);
    String[] getColumnNames();
    int getCount();
    double getDouble(int columnIndex);
    Bundle getExtras();
    SdkDatabaseCursor.FieldTypes getFieldTypes();
    float getFloat(int columnIndex);
    int getInt(int columnIndex);
    long getLong(int columnIndex);
    Uri getNotificationUri();
    int getPosition();
    short getShort(int columnIndex);
    String getString(int columnIndex);
    int getType(int columnIndex);
    boolean getWantsAllOnMoveCalls();
    boolean isAfterLast();
    boolean isBeforeFirst();
    boolean isClosed();
    boolean isFirst();
    boolean isLast();
    boolean isNull(int columnIndex);
    boolean move(int offset);
    boolean moveToFirst();
    boolean moveToLast();
    boolean moveToNext();
    boolean moveToPosition(int position);
    boolean moveToPrevious();
    void registerContentObserver(ContentObserver observer);
    void registerDataSetObserver(DataSetObserver observer);
    boolean requery();
    Bundle respond(Bundle extras);
    void setExtras(Bundle extras);
    void setNotificationUri(ContentResolver cr, Uri uri);
    void unregisterContentObserver(ContentObserver observer);
    void unregisterDataSetObserver(DataSetObserver observer);

    /** The type codes that getType returns for each kind of column. */
    interface FieldTypes {
        int getFloatFieldType();

        int getIntegerFieldType();

        int getStringFieldType();
    }
}
