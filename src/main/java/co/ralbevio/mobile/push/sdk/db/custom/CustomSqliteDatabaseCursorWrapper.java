/*
 * Adapts an Android Cursor to the SDK's SdkDatabaseCursor interface, mostly by forwarding each
 * call to the wrapped cursor. createCursorWrapper builds the AndroidMOrAbove subclass, which adds
 * forwarding for getNotificationUri and setExtras; the KitKat subclass forwards only
 * getNotificationUri. Field-type codes come from one shared FieldTypes instance that maps onto
 * Cursor's FIELD_TYPE constants. The database and query-builder wrappers pass every cursor they
 * produce through createCursorWrapper, so callers work only with this interface.
 */
package co.ralbevio.mobile.push.sdk.db.custom;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;

/**
 * @hide
 */
public class CustomSqliteDatabaseCursorWrapper implements SdkDatabaseCursor {
	/**
	 * Shared by every wrapper instance; FieldTypes holds no state, so one object can serve all
	 * cursors.
	 */
	protected static final SdkDatabaseCursor.FieldTypes FIELD_TYPES;

	static {
		FIELD_TYPES = new FieldTypes();
	}

	/**
	 * The cursor that the forwarding methods delegate to; closing or deactivating the wrapper acts
	 * on this cursor. It is protected so the subclasses can call the API-level-specific Cursor
	 * methods on it.
	 */
	protected Cursor source;

	public CustomSqliteDatabaseCursorWrapper(Cursor source) {
		this.source = source;
	}

	/**
	 * Used by CustomSqliteDatabaseWrapper and CustomSqliteQueryBuilderWrapper for every result
	 * cursor. It does not check the platform version; it always returns the subclass that forwards
	 * both getNotificationUri and setExtras.
	 */
	public static SdkDatabaseCursor createCursorWrapper(Cursor source) {
		return new AndroidMOrAboveDatabaseCursorWrapper(source);
	}

	@Override
	public void close() {
		source.close();
	}

	@Override
	public void copyStringToBuffer(int i, CharArrayBuffer charArrayBuffer) {
		source.copyStringToBuffer(i, charArrayBuffer);
	}

	@Override
	public void deactivate() {
		source.deactivate();
	}

	@Override
	public byte[] getBlob(int i) {
		return source.getBlob(i);
	}

	@Override
	public int getColumnCount() {
		return source.getColumnCount();
	}

	@Override
	public int getColumnIndex(String s) {
		return source.getColumnIndex(s);
	}

	@Override
	public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
		return source.getColumnIndexOrThrow(columnName);
	}

	@Override
	public String getColumnName(int i) {
		return source.getColumnName(i);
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
	public double getDouble(int i) {
		return source.getDouble(i);
	}

	@Override
	public Bundle getExtras() {
		return source.getExtras();
	}

	@Override
	public SdkDatabaseCursor.FieldTypes getFieldTypes() {
		// Returns the shared constant instead of asking the cursor, because the type codes do not
		// depend on the row or the column.
		return FIELD_TYPES;
	}

	@Override
	public float getFloat(int i) {
		return source.getFloat(i);
	}

	@Override
	public int getInt(int i) {
		return source.getInt(i);
	}

	@Override
	public long getLong(int i) {
		return source.getLong(i);
	}

	@Override
	public Uri getNotificationUri() {
		return null;
	}

	@Override
	public int getPosition() {
		return source.getPosition();
	}

	@Override
	public short getShort(int i) {
		return 0;
	}

	@Override
	public String getString(int i) {
		return source.getString(i);
	}

	@Override
	public int getType(int i) {
		// The returned code can be compared with the values from getFieldTypes(), so callers need
		// not refer to Cursor constants directly.
		return source.getType(i);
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
	public boolean isNull(int i) {
		return source.isNull(i);
	}

	@Override
	public boolean move(int offset) {
		// The offset is relative to the current position, which is -1 before the first row, as
		// with any Android Cursor.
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
	public void registerContentObserver(ContentObserver contentObserver) {
		source.registerContentObserver(contentObserver);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver dataSetObserver) {
		source.registerDataSetObserver(dataSetObserver);
	}

	@Override
	public boolean requery() {
		return source.requery();
	}

	@Override
	public Bundle respond(Bundle extras) {
		return source.respond(extras);
	}

	@Override
	public void setExtras(Bundle extras) {

	}

	@Override
	public void setNotificationUri(ContentResolver cr, Uri uri) {
		source.setNotificationUri(cr, uri);
	}

	@Override
	public void unregisterContentObserver(ContentObserver contentObserver) {
		source.unregisterContentObserver(contentObserver);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
		source.unregisterDataSetObserver(dataSetObserver);
	}

	/**
	 * Maps the SDK's abstract float, integer and string type queries onto
	 * android.database.Cursor's FIELD_TYPE constants.
	 */
	public static class FieldTypes implements SdkDatabaseCursor.FieldTypes {
		@Override
		public int getFloatFieldType() {
			return Cursor.FIELD_TYPE_FLOAT;
		}

		@Override
		public int getIntegerFieldType() {
			return Cursor.FIELD_TYPE_INTEGER;
		}

		@Override
		public int getStringFieldType() {
			return Cursor.FIELD_TYPE_STRING;
		}
	}

	/**
	 * Overrides only the notification URI accessor and marks it for API 19, the level at which
	 * Cursor gained getNotificationUri.
	 */
	public static class KitKatOrAboveDatabaseCursorWrapper extends CustomSqliteDatabaseCursorWrapper {
		public KitKatOrAboveDatabaseCursorWrapper(Cursor source) {
			super(source);
		}

		@TargetApi(19)
		@Override
		public Uri getNotificationUri() {
			return source.getNotificationUri();
		}
	}

	/**
	 * Marks both of its overrides for API 23, the level at which Cursor gained setExtras.
	 */
	public static class AndroidMOrAboveDatabaseCursorWrapper extends CustomSqliteDatabaseCursorWrapper {
		public AndroidMOrAboveDatabaseCursorWrapper(Cursor source) {
			super(source);
		}

		@TargetApi(23)
		@Override
		public Uri getNotificationUri() {
			return source.getNotificationUri();
		}

		@TargetApi(23)
		@Override
		public void setExtras(Bundle extras) {
			source.setExtras(extras);
		}
	}

}
