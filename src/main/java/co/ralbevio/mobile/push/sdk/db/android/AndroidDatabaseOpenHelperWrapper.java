/*
 * Opens the SDK's SQLite database through a SQLiteOpenHelper and hands it out as SdkDatabase
 * wrappers. The constructor builds a BaseDatabaseHelper. When that helper opens a file that is
 * missing or older than the requested version, it passes the raw database, wrapped, to a
 * LifeCycleListener. DatabaseHelper fixes the file name and version and supplies the listener that
 * creates and upgrades the SDK's tables. Each getReadableDatabase or getWritableDatabase call
 * wraps the helper's cached connection in a new AndroidDatabaseWrapper.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseQueryBuilder;
import co.ralbevio.mobile.push.sdk.attributes.AttributesTasksTable;
import co.ralbevio.mobile.push.sdk.events.EventsTable;
import co.ralbevio.mobile.push.sdk.location.LocationEventsTasksTable;
import co.ralbevio.mobile.push.sdk.registration.RegistrationTasksTable;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class AndroidDatabaseOpenHelperWrapper implements SdkDatabaseOpenHelper {

    private static final String TAG = "DbAdapter";

    protected SQLiteOpenHelper source;

    public AndroidDatabaseOpenHelperWrapper(Context context,
                                            String name,
                                            int version,
                                            SdkDatabaseOpenHelper.LifeCycleListener databaseLifeCycleListener) {
        this.source = new BaseDatabaseHelper(context, name, version, databaseLifeCycleListener);
    }

    @Override
    public void beginTransaction() {
        // Starts the transaction on the readable handle, and endTransaction ends it through the
        // writable handle. SQLiteOpenHelper returns the same object for both unless the database
        // had to open read-only.
        source.getReadableDatabase().beginTransaction();
    }

    /**
     * Closes the helper's open database; a later getReadableDatabase or getWritableDatabase
     * reopens it.
     */
    @Override
    public synchronized void close() {
        source.close();
    }

    @Override
    public SdkDatabaseQueryBuilder createQueryBuilder() {
        // Each call gets a fresh builder that holds no database; the database is passed to its
        // query methods instead.
        return new AndroidDatabaseQueryBuilderWrapper();
    }

    @Override
    public void endTransaction() {
        source.getWritableDatabase().endTransaction();
    }

    @Override
    public SdkDatabase getReadableDatabase() {
        return AndroidDatabaseWrapper.createDatabaseWrapper(source.getReadableDatabase());
    }

    @Override
    public SdkDatabase getWritableDatabase() {
        return AndroidDatabaseWrapper.createDatabaseWrapper(source.getWritableDatabase());
    }

    public static class DatabaseHelper extends AndroidDatabaseOpenHelperWrapper {

        public DatabaseHelper(Context context) {
            // Stores the database as file mce3x at version 2; a file on disk with a lower version
            // makes the helper call onUpgrade on its next open.
            super(context, "mce3x", 2, new SdkDatabaseOpenHelper.LifeCycleListener() {
                @Override
                public void onCreate(SdkDatabase database) {
                    Logger.d(TAG, "Creating database");
                    new EventsTable().onCreate(database);
                    new RegistrationTasksTable().onCreate(database);
                    new AttributesTasksTable().onCreate(database);
                    new LocationEventsTasksTable().onCreate(database);
                }

                @Override
                public void onUpgrade(SdkDatabase database, int oldVersion, int newVersion) {
                    Logger.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion
                            + ", which will destroy all old data");
                    new EventsTable().onUpgrade(database, oldVersion, newVersion);
                    new RegistrationTasksTable().onUpgrade(database, oldVersion, newVersion);
                    new AttributesTasksTable().onUpgrade(database, oldVersion, newVersion);
                    // Here "this" is the anonymous listener, so the call runs the table creation
                    // above after the upgrade steps. LocationEventsTasksTable gets no upgrade call
                    // and is only created.
                    this.onCreate(database);
                }

                @Override
                public void onConfigure(SdkDatabase database) {

                }

                // BaseDatabaseHelper never calls the listener's onConfigure or onDowngrade. A file
                // with a higher version reaches SQLiteOpenHelper's default onDowngrade, which
                // throws.
                @Override
                public void onDowngrade(SdkDatabase database, int oldVersion, int newVersion) {

                }
            });
        }
    }

    public static class BaseDatabaseHelper extends SQLiteOpenHelper {

        protected SdkDatabaseOpenHelper.LifeCycleListener databaseHelperLifeCycleListener;

        public BaseDatabaseHelper(Context context,
                                  String name,
                                  int version,
                                  SdkDatabaseOpenHelper.LifeCycleListener databaseHelperLifeCycleListener) {
            // A null cursor factory makes SQLite use its default cursors.
            super(context, name, null, version);
            this.databaseHelperLifeCycleListener = databaseHelperLifeCycleListener;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            super.onConfigure(db);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            databaseHelperLifeCycleListener.onCreate(AndroidDatabaseWrapper.createDatabaseWrapper(db));
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            super.onDowngrade(db, oldVersion, newVersion);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            databaseHelperLifeCycleListener.onUpgrade(AndroidDatabaseWrapper.createDatabaseWrapper(db), oldVersion, newVersion);
        }
    }
}
