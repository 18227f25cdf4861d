/*
 * Opens the SDK's SQLite database through the org.sqlite library and exposes it through
 * SdkDatabaseOpenHelper. BaseDatabaseHelper opens or creates the file itself and lets
 * EncryptionManager configure the connection. It then runs the create, upgrade or downgrade
 * callbacks of a LifeCycleListener in one transaction and stores the new version. If
 * initialization throws, the file is deleted, along with its encryption state when encrypted, and
 * the open is retried once. DatabaseHelper supplies the concrete listener that builds the events,
 * registration, attributes and location tables at version 2.
 */
package co.ralbevio.mobile.push.sdk.db.custom;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseException;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseQueryBuilder;
import co.ralbevio.mobile.push.sdk.attributes.AttributesTasksTable;
import co.ralbevio.mobile.push.sdk.encryption.EncryptionPreferences;
import co.ralbevio.mobile.push.sdk.events.EventsTable;
import co.ralbevio.mobile.push.sdk.location.LocationEventsTasksTable;
import co.ralbevio.mobile.push.sdk.registration.RegistrationTasksTable;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.File;
import java.io.IOException;

import org.sqlite.database.sqlite.SQLiteDatabase;
import org.sqlite.database.sqlite.SQLiteException;
import org.sqlite.database.sqlite.SQLiteOpenHelper;

/**
 * @hide
 */
public class CustomSqliteDatabaseOpenHelperWrapper implements SdkDatabaseOpenHelper, SdkTags {

	private static final String TAG = "DbAdapter";

	/**
	 * Built in the constructor. Every connection and transaction call on this wrapper goes through
	 * it.
	 */
	protected SQLiteOpenHelper source;

	public CustomSqliteDatabaseOpenHelperWrapper(Context context, String name, int version, LifeCycleListener lifeCycleListener) {
		source = new BaseDatabaseHelper(context, name, version, lifeCycleListener);
	}

	@Override
	public void beginTransaction() {
		// BaseDatabaseHelper returns the writable connection for readable requests, so this call
		// and endTransaction act on the same cached handle.
		source.getReadableDatabase().beginTransaction();
	}

	@Override
	public synchronized void close() {
		source.close();
	}

	@Override
	public SdkDatabaseQueryBuilder createQueryBuilder() {
		// A new builder is returned on each call, because a builder keeps its tables and distinct
		// settings between queries.
		return new CustomSqliteQueryBuilderWrapper();
	}

	@Override
	public void endTransaction() {
		source.getWritableDatabase().endTransaction();
	}

	@Override
	public SdkDatabase getReadableDatabase() {
		// Each call wraps the cached connection in a new wrapper object. The wrapper holds nothing
		// beyond that connection.
		return CustomSqliteDatabaseWrapper.createDatabaseWrapper(source.getReadableDatabase());
	}

	@Override
	public SdkDatabase getWritableDatabase() {
		return CustomSqliteDatabaseWrapper.createDatabaseWrapper(source.getWritableDatabase());
	}

	public static class DatabaseHelper extends CustomSqliteDatabaseOpenHelperWrapper {

		public DatabaseHelper(Context context) {
			// An existing file whose stored version is lower than this number goes through
			// onUpgrade on the next open. A new file, with stored version 0, goes through
			// onCreate.
			super(context, "mce3x", 2, new LifeCycleListener() {

				@Override
				public void onConfigure(SdkDatabase database) {
				}

				@Override
				public void onCreate(SdkDatabase database) {
					Logger.d(TAG, "Creating database", "DB");
					// Creates all four tables in the version-change transaction opened by
					// initiateDatabase.
					new EventsTable().onCreate(database);
					new RegistrationTasksTable().onCreate(database);
					new AttributesTasksTable().onCreate(database);
					new LocationEventsTasksTable().onCreate(database);
				}

				@Override
				public void onDowngrade(SdkDatabase database, int oldVersion, int newVersion) {
				}

				@Override
				public void onUpgrade(SdkDatabase database, int oldVersion, int newVersion) {
					Logger.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data", "DB");
					// Only three tables get an upgrade hook. The onCreate call that follows then
					// runs all four table creators, including the location table.
					new EventsTable().onUpgrade(database, oldVersion, newVersion);
					new RegistrationTasksTable().onUpgrade(database, oldVersion, newVersion);
					new AttributesTasksTable().onUpgrade(database, oldVersion, newVersion);
					// Resolves to this listener's own onCreate(SdkDatabase), not to the helper's
					// onCreate.
					onCreate(database);
				}
			});
		}
	}

	public static class BaseDatabaseHelper extends SQLiteOpenHelper {

		/**
		 * Set while initiateDatabase runs, so a lifecycle callback that calls getWritableDatabase
		 * again gets an IllegalStateException instead of opening a second connection.
		 */
		protected boolean initializing;

		protected LifeCycleListener databaseHelperLifeCycleListener;

		/**
		 * Resolved from the context's database directory. The connection is opened on this path
		 * directly, not through the superclass.
		 */
		protected File dbFile;

		/**
		 * The target schema version, compared with the version stored in the file.
		 */
		protected int newVersion;

		/**
		 * The cached open connection. It is null until initialization succeeds and after close.
		 */
		protected SQLiteDatabase database;

		protected Context context;

		public BaseDatabaseHelper(Context context, String name, int version, LifeCycleListener databaseHelperLifeCycleListener) {
			super(context, name, null, version);
			this.context = context;
			this.databaseHelperLifeCycleListener = databaseHelperLifeCycleListener;
			dbFile = context.getDatabasePath(name);
			newVersion = version;
		}

		@Override
		public SQLiteDatabase getReadableDatabase() {
			// Readable requests share the writable connection, so only one connection is ever
			// cached.
			return getWritableDatabase();
		}

		@Override
		public synchronized void close() {
			// This class opens its connections itself rather than through the superclass, so it
			// closes and clears its own cache before super.close().
			if (database != null) {
				if (database.isOpen()) {
					database.close();
				}
				database = null;
			}
			super.close();
		}

		private SQLiteDatabase openOrCreateDatabase() {
			// Creates the parent directories and an empty file first, because openDatabase below
			// is given only OPEN_READWRITE, without the create flag.
			if (!dbFile.exists()) {
				if (!dbFile.getParentFile().exists()) {
					dbFile.getParentFile().mkdirs();
				}
				try {
					dbFile.createNewFile();
					Logger.d(TAG, "Created db file: " + dbFile.getAbsolutePath(), "DB");
				}
				catch (IOException e) {
					// Turns the checked IOException into the unchecked SdkDatabaseException, which
					// the outer retry in getWritableDatabase catches.
					throw new SdkDatabaseException("Failed to create db file", e);
				}
			}

			return SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
		}

		@Override
		public synchronized SQLiteDatabase getWritableDatabase() {
			// Returns the cached connection while it is open. A closed one is dropped and the
			// database is reopened below.
			if (database != null) {
				if (database.isOpen()) {
					return database;
				}

				database = null;
			}

			if (initializing) {
				throw new IllegalStateException("getDatabase called recursively");
			}

			// A failed attempt deletes the database file first, so the second try starts from an
			// empty file. If that also fails, the exception is rethrown.
			try {
				return initiateDatabase();
			}
			catch (Exception e) {
				try {
					Logger.e(TAG, "Failed to initiate database for 1st time", e, "DB");
					return initiateDatabase();
				}
				catch (Exception ex) {
					throw new SdkDatabaseException("Failed to initiate database", ex);
				}
			}
		}

		private SQLiteDatabase initiateDatabase() {
			// db starts as the cache, which is null here. The finally block closes db only when it
			// was opened but never stored in database.
			SQLiteDatabase db = database;
			try {
				initializing = true;
				boolean databaseExisted;
				try {
					// Existence is checked before opening, because openOrCreateDatabase creates
					// the file; the flag tells EncryptionManager whether the database is new.
					databaseExisted = dbFile.exists();
					db = openOrCreateDatabase();
				}
				catch (SQLiteException e) {
					throw new SdkDatabaseException("Failed to open database", e);
				}

				// Encryption setup runs before the version is read or any schema callback touches
				// the file.
				EncryptionManager.getInstance(context).onDatabaseConfigure(db, !databaseExisted);

				databaseHelperLifeCycleListener.onConfigure(CustomSqliteDatabaseWrapper.createDatabaseWrapper(db));

				int version = db.getVersion();
				// Example: a stored version of 0 runs onCreate, 1 with a target of 2 runs
				// onUpgrade(1, 2), and 3 runs onDowngrade. The callbacks and setVersion share one
				// transaction, so a failure rolls back both.
				if (version != newVersion) {
					db.beginTransaction();
					try {
						if (version == 0) {
							onCreate(db);
						}
						else {
							if (version > newVersion) {
								databaseHelperLifeCycleListener.onDowngrade(CustomSqliteDatabaseWrapper.createDatabaseWrapper(db), version, newVersion);
							}
							else if (version < newVersion) {
								onUpgrade(db, version, newVersion);
							}
							else {
								onCreate(db);
							}
						}

						db.setVersion(newVersion);
						db.setTransactionSuccessful();
					}
					finally {
						db.endTransaction();
					}
				}

				// The connection is cached only after every step has succeeded; the finally block
				// compares db against this field.
				database = db;
			}
			catch (Throwable e) {
				// Remove the broken database so the next attempt starts clean
				try {
					// Reopens the file, creating it if it is missing, to get a wrapper whose
					// delete() closes the connection and removes the file.
					SQLiteDatabase failedDb = openOrCreateDatabase();
					SdkDatabase failedSdkDb = CustomSqliteDatabaseWrapper.createDatabaseWrapper(failedDb);
					// When the database is encrypted, EncryptionManager's state for this file name
					// is cleared before the file is deleted.
					if (EncryptionPreferences.isDatabaseEncrypted(context)) {
						String name = new File(failedDb.getPath()).getName();
						EncryptionManager.getInstance(context).clear(name);
					}
					failedSdkDb.delete();
				}
				catch (Exception ex) {
					// Cleanup failures are only logged, so the original throwable still reaches
					// the retry in getWritableDatabase.
					Logger.d(TAG, "Failed to clear database after failure", ex, "DB");
				}
				throw e;
			}
			finally {
				initializing = false;
				// Closes a connection left open by a failed attempt. After success db equals
				// database, so it stays open.
				if (db != null && db != database) {
					db.close();
				}
			}
			return db;
		}

		/**
		 * Routes the helper's create and upgrade hooks to the listener, passing the connection in
		 * an SdkDatabase wrapper.
		 */
		public void onCreate(SQLiteDatabase database) {
			databaseHelperLifeCycleListener.onCreate(CustomSqliteDatabaseWrapper.createDatabaseWrapper(database));
		}

		public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
			databaseHelperLifeCycleListener.onUpgrade(CustomSqliteDatabaseWrapper.createDatabaseWrapper(database), oldVersion, newVersion);
		}
	}

}
