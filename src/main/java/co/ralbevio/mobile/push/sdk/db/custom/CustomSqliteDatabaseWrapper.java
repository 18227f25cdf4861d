/*
 * Adapts an org.sqlite SQLiteDatabase to the SDK's SdkDatabase interface by forwarding each call
 * to the wrapped connection. Results from query and rawQuery are passed through
 * CustomSqliteDatabaseCursorWrapper.createCursorWrapper, so callers see only SdkDatabaseCursor.
 * getSource exposes the raw connection to CustomSqliteQueryBuilderWrapper, which casts to this
 * class to reach it. The no-argument delete closes the connection and then has DbAdapter remove
 * the database at its path.
 */
package co.ralbevio.mobile.push.sdk.db.custom;

import android.content.ContentValues;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;

import org.sqlite.database.sqlite.SQLiteDatabase;

/**
 * @hide
 */
public class CustomSqliteDatabaseWrapper implements SdkDatabase {
	/**
	 * The wrapped connection. The open helper caches the same object, so close() here closes the
	 * helper's cached connection too.
	 */
	protected SQLiteDatabase source;

	public CustomSqliteDatabaseWrapper(SQLiteDatabase source) {
		this.source = source;
	}

	public static SdkDatabase createDatabaseWrapper(SQLiteDatabase source) {
		return new CustomSqliteDatabaseWrapper(source);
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
	public int delete(String tableName, String whereClause, String[] whereArgs) {
		return source.delete(tableName, whereClause, whereArgs);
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
	 * Needed by CustomSqliteQueryBuilderWrapper, because SQLiteQueryBuilder.query takes the raw
	 * SQLiteDatabase.
	 */
	public SQLiteDatabase getSource() {
		return source;
	}

	@Override
	public int getVersion() {
		return source.getVersion();
	}

	@Override
	public long insert(String tableName, String nullColumnHack, ContentValues contentValues) {
		return source.insert(tableName, nullColumnHack, contentValues);
	}

	@Override
	public SdkDatabaseCursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String queryLimit) {
		// The returned cursor is wrapped so callers work only with SdkDatabaseCursor.
		return CustomSqliteDatabaseCursorWrapper.createCursorWrapper(source.query(table, columns, selection, selectionArgs, groupBy, having, queryLimit));
	}

	@Override
	public SdkDatabaseCursor rawQuery(String sql, String[] selectionArgs) {
		return CustomSqliteDatabaseCursorWrapper.createCursorWrapper(source.rawQuery(sql, selectionArgs));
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
	public int update(String tablename, ContentValues updateValues, String whereClause, String[] whereArgs) {
		return source.update(tablename, updateValues, whereClause, whereArgs);
	}

	@Override
	public void delete() {
		// Closes the connection before DbAdapter deletes the database at the path the connection
		// reports.
		close();
		DbAdapter.deleteDatabase(source.getPath());
	}

}
