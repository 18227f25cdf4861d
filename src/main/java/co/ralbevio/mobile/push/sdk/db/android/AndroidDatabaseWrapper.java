/*
 * Adapts an Android SQLiteDatabase to the SdkDatabase interface by forwarding each call, and wraps
 * every returned Cursor through AndroidDatabaseCursorWrapper.createCursorWrapper. getSource
 * exposes the raw database so AndroidDatabaseQueryBuilderWrapper can run queries on it. delete()
 * closes the database before handing its file path to DbAdapter for removal.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;

public class AndroidDatabaseWrapper implements SdkDatabase {

    protected SQLiteDatabase source;

    public AndroidDatabaseWrapper(SQLiteDatabase source) {
        this.source = source;
    }

    /**
     * Builds a new wrapper on every call. Wrappers made around the same SQLiteDatabase share it,
     * so closing one closes the database for all of them.
     */
    public static SdkDatabase createDatabaseWrapper(SQLiteDatabase source) {
        return new AndroidDatabaseWrapper(source);
    }

    @Override
    public void beginTransaction() {
        source.beginTransaction();
    }

    @Override
    public void close() {
        source.close();
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        return source.delete(table, whereClause, whereArgs);
    }

    @Override
    public void endTransaction() {
        source.endTransaction();
    }

    @Override
    public void execSQL(String sql) {
        source.execSQL(sql);
    }

    /**
     * Not part of SdkDatabase; the query builder casts to this class to reach it.
     */
    public SQLiteDatabase getSource() {
        return source;
    }

    @Override
    public int getVersion() {
        return source.getVersion();
    }

    /**
     * Returns the new row ID, or -1 when SQLiteDatabase.insert fails.
     */
    @Override
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return source.insert(table, nullColumnHack, values);
    }

    @Override
    public SdkDatabaseCursor query(
            String table,
            String[] columns,
            String selection,
            String[] selectionArgs,
            String groupBy,
            String having,
            String orderBy) {
        // The result is the M-or-above cursor variant, the same one rawQuery returns.
        return AndroidDatabaseCursorWrapper.createCursorWrapper(
                source.query(table, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    @Override
    public SdkDatabaseCursor rawQuery(String sql, String[] selectionArgs) {
        return AndroidDatabaseCursorWrapper.createCursorWrapper(source.rawQuery(sql, selectionArgs));
    }

    @Override
    public void setTransactionSuccessful() {
        source.setTransactionSuccessful();
    }

    @Override
    public void setVersion(int version) {
        source.setVersion(version);
    }

    @Override
    public String toString() {
        return source.toString();
    }

    @Override
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return source.update(table, values, whereClause, whereArgs);
    }

    @Override
    public void delete() {
        // Closes before deleting so this wrapper's hold on the file is released first; the path is
        // still read from the same closed source.
        close();
        DbAdapter.deleteDatabase(this.source.getPath());
    }
}
