package co.ralbevio.mobile.push.sdk.api.db;

import android.content.ContentValues;

/**
 * An open SDK database.
 */
public interface SdkDatabase {

    void beginTransaction();
    void close();
    int delete(String table, String whereClause, String[] whereArgs);
    void endTransaction();
    void execSQL(String sql);
    int getVersion();
    long insert(String table, String nullColumnHack, ContentValues values);
    SdkDatabaseCursor query( String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy);
    SdkDatabaseCursor rawQuery(String sql, String[] selectionArgs);
    void setTransactionSuccessful();
    void setVersion(int version);
    int update(String table, ContentValues values, String whereClause, String[] whereArgs);
    void delete();
}
