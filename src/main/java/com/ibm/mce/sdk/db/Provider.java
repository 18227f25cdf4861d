/*
 * Exposes four SDK queue tables through an Android content provider: events, RegistrationQueue,
 * MCEAttributesQueue and LocationEventsQueue. onCreate builds the authority from the app's package
 * name, registers the matching paths in the shared static UriMatcher and creates the
 * DatabaseHelper. Each query, insert, update and delete then maps the matched code to a table and
 * opens the writable database through openWritableDatabase. When the database opens, the operation
 * runs and observers are notified. When it cannot be opened, the operations return 0 or null
 * instead of failing.
 */
package com.ibm.mce.sdk.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.Arrays;

import unnamed.DatabaseHelper;
import unnamed.Logger;

/**
 * Provides access to the MCE SDK events and registrations queues.
 */
public class Provider extends ContentProvider {

	public static class UriFactory {
		public final String authority;

		public UriFactory(Context context) {
			String packageName = context.getPackageName();
			authority = packageName + ".MCE_PROVIDER"; 
		}

		public String getAuthority() {
			return authority;
		}

		public Uri eventsUri() {
			return Uri.parse("content://" + authority + "/events");
		}

		public Uri registrationsUri() {
			return Uri.parse("content://" + authority + "/registrations");
		}

		public Uri attributesUri() { 
			return Uri.parse("content://" + authority + "/attributes");
		}

		public Uri locationEventsUri() { 
			return Uri.parse("content://" + authority + "/locationEvents");
		}
	}

	/**
	 * Static, so it is shared by all instances and replaced whenever initUriMatcher runs.
	 */
	public static UriMatcher uriMatcher; 
	public DatabaseHelper dbHelper;
	public UriFactory uriFactory;

	/**
	 * Any exception from the helper is logged and turned into a null result, and a null helper
	 * also yields null, so callers check for null instead of catching.
	 */
	public final SQLiteDatabase openWritableDatabase(DatabaseHelper helper) {
		SQLiteDatabase writableDatabase = null;
		if (helper != null) {
			try {
				writableDatabase = helper.getWritableDatabase();
			} catch (Exception e) {
				Logger.error("Provider", "Error while getting writableDataBase");
				writableDatabase = null;
			}
		}
		return writableDatabase;
	}

	/**
	 * Reads uriFactory, so it must run after uriFactory is set, as onCreate does. Codes: 100
	 * events, 101 a single event by numeric id, 300 registrations, 400 attributes, 500 location
	 * events.
	 */
	public void initUriMatcher() {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(uriFactory.getAuthority(), 
				"events", 100);
		uriMatcher.addURI(uriFactory.getAuthority(), 
				"events/#", 101);
		uriMatcher.addURI(uriFactory.getAuthority(), 
				"registrations", 300);

		uriMatcher.addURI(uriFactory.getAuthority(), 
				"attributes", 400);

		uriMatcher.addURI(uriFactory.getAuthority(), 
				"locationEvents", 500);

	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		String tbl = null;
		// Only the four table codes are accepted here; any other match result, including events/#
		// (101), throws UnsupportedOperationException before the database is touched.
		switch (uriMatcher.match(uri)) {
		case 100:
			tbl = "events";
			break;
		case 300:
			tbl = "RegistrationQueue";
			break;
		case 400:
			tbl = "MCEAttributesQueue";
			break;
		case 500:
			tbl = "LocationEventsQueue";
			break;
		default:
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}

		SQLiteDatabase db = openWritableDatabase(dbHelper);
		int removed = 0;
		if (db != null) {
			removed = db.delete(tbl, where, whereArgs);
			// Observers of the request URI are notified whenever the database was open, even when
			// no row matched the where clause.
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return removed;
	}

	@Override
	public String getType(Uri uri) {
		switch (uriMatcher.match(uri)) {
		case 100:
			return "vnd.ibm.mce.cursor.dir/events";
		case 300:
			return "vnd.ibm.mce.cursor.dir/registrations";
		// Item type for a single event; the other codes describe whole tables.
		case 101:
			return "vnd.ibm.mce.cursor.item/events";
		case 400:
			return "vnd.ibm.mce.cursor.dir/attributes";
		case 500:
			return "vnd.ibm.mce.cursor.dir/locationEvents";
		default:
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
	}


	@Override
	public Uri insert(Uri uri, ContentValues contentvalues) {
		Logger.debug("Provider", "insert(uri=" + uri + ", values=" + contentvalues.toString() + ")"); 

		// The code is matched before the database is opened, but an unknown URI only throws when
		// the database is available; otherwise null is returned.
		int uriType = uriMatcher.match(uri);

		SQLiteDatabase db = openWritableDatabase(dbHelper);
		if (db != null) {

			long id = -1;
			Uri contentUri = null;
			switch (uriType) {
			case 100:
				id = db.insert("events", null, contentvalues);
				contentUri = uriFactory.eventsUri();
				break;
			case 300:
				id = db.insert("RegistrationQueue", null, contentvalues);
				contentUri = uriFactory.registrationsUri();
				break;
			case 400:
				id = db.insert("MCEAttributesQueue", null, contentvalues);
				contentUri = uriFactory.attributesUri();
				break;
			case 500:
				id = db.insert("LocationEventsQueue", null, contentvalues);
				contentUri = uriFactory.locationEventsUri();
				break;
			default:
				throw new UnsupportedOperationException("Unknown uri: " + uri);
			}

			if (id > 0) {
				Uri _uri = ContentUris.withAppendedId(contentUri, id);
				getContext().getContentResolver().notifyChange(_uri, null);
				return _uri;
			}
			throw new SQLException("Failed to insert row into " + uri);
		}
		return null;
	}

	@Override
	public boolean onCreate() {
		// The factory must exist before initUriMatcher, which reads its authority.
		uriFactory = new UriFactory(getContext());
		initUriMatcher();
		dbHelper = new DatabaseHelper(getContext());
		return (dbHelper != null);
	}


	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		Logger.debug("Provider", "query(uri=" + uri + ", proj=" + Arrays.toString(projection) + ")"); 

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

		String tbl = null;
		switch (uriMatcher.match(uri)) {
		case 100:
			tbl = "events";
			break;
		case 300:
			tbl = "RegistrationQueue";
			break;
		case 400:
			tbl = "MCEAttributesQueue";
			break;
		case 500:
			tbl = "LocationEventsQueue";
			break;
		default:
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}

		// Sort order is passed on as given; a null sort order leaves the database's default order.
		qb.setTables(tbl);

		SQLiteDatabase db = openWritableDatabase(dbHelper);
		if (db != null) {
			// No grouping or having clauses are used; projection, selection, selection arguments
			// and sortOrder are passed through as given.
			Cursor cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
			// Registers the cursor for change notifications on this URI, so the notifyChange calls
			// in insert, update and delete can reach its observers.
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
			return cursor;
		}
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues contentvalues, String where, String[] whereArgs) {

		Logger.debug("Provider", "update(uri=" + uri + ", values=" + contentvalues.toString() + ")"); 

		String tbl = null;
		switch (uriMatcher.match(uri)) {
		case 100:
			tbl = "events";
			break;
		case 300:
			tbl = "RegistrationQueue";
			break;
		case 400:
			tbl = "MCEAttributesQueue";
			break;
		case 500:
			tbl = "LocationEventsQueue";
			break;
		default:
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}

		SQLiteDatabase writableDatabase = openWritableDatabase(dbHelper);
		int updated = 0;
		if (writableDatabase != null) {
			// Returns the number of rows changed; observers are notified afterwards regardless of
			// that count.
			updated = writableDatabase.update(tbl, contentvalues, where, whereArgs);
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return updated;
	}
}
