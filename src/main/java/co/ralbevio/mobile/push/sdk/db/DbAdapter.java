/*
 * Holds the process-wide database setup for the SDK as static singletons. getDatabaseImpl picks a
 * database implementation by class name from preferences and falls back to the Android
 * implementation when the chosen one says it is unavailable. getHelper builds one open helper from
 * it, with lifecycle hooks that create and upgrade the SDK tables. getSQLiteDb and isDbAvailable
 * both go through getHelper, and both getters are synchronized, so concurrent first calls create a
 * single instance. deleteDatabase works on a file path and leaves the cached instances untouched.
 */
package co.ralbevio.mobile.push.sdk.db;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseException;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseImpl;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.attributes.AttributesTasksTable;
import co.ralbevio.mobile.push.sdk.db.android.AndroidDatabaseImpl;
import co.ralbevio.mobile.push.sdk.encryption.EncryptionPreferences;
import co.ralbevio.mobile.push.sdk.events.EventsTable;
import co.ralbevio.mobile.push.sdk.location.LocationEventsTasksTable;
import co.ralbevio.mobile.push.sdk.registration.RegistrationTasksTable;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class DbAdapter implements SdkTags {

    public static final String DATABASE_NAME = "mce3x";
    public static final int DATABASE_VERSION = 2;
    private static final String TAG = "DbAdapter";
    /**
     * Cached once created; stays null while no implementation name is stored or creation fails, so
     * a later call tries again.
     */
    private static SdkDatabaseImpl sdkDatabaseImplInstance;
    /**
     * Open helper shared by all callers, Provider included; null until an implementation is
     * available.
     */
    private static SdkDatabaseOpenHelper instance;

    private DbAdapter() {
        // do nothing
    }

    /**
     * The file is first truncated to zero length by opening a FileWriter over it and then deleted;
     * if truncation fails the error is only logged and the delete is still attempted.
     */
    public static void deleteDatabase(String db) {
        File file = new File(db);
        Logger.d(TAG, "Database clear: " + file.getAbsolutePath(), "DB");
        if (file.exists()) {
            try {
                new PrintWriter(new FileWriter(file)).close(); // clear DB
            } catch (IOException e) {
                Logger.d(TAG, "Clear error", e, "DB");
            }
            file.delete();
        } else {
            Logger.d(TAG, file.getAbsolutePath() + " is already gone", "DB");
        }
    }

    public static synchronized SdkDatabaseImpl getDatabaseImpl(Context context) {

        if (sdkDatabaseImplInstance == null) {
            try {
                // A null stored name means no implementation was set, so null is returned and a
                // later call checks the preference again.
                String databaseImpl = SdkPreferences.getDatabaseImpl(context);
                if (databaseImpl != null) {
                    // Encryption only changes what is logged here; the class to load comes from
                    // the same preference either way.
                    if (EncryptionPreferences.isDatabaseEncrypted(context)) {
                        Logger.d(
                            TAG,
                            "Using encrypted database impl: " + databaseImpl + " , " + EncryptionPreferences
                                .getEncryptionImpl(context) + ", " + EncryptionPreferences
                                .getKeyGeneratorImpl(context),
                            "DB");
                    } else {
                        Logger.d(TAG, "Using database impl: " + databaseImpl, "DB");
                    }

                    // The named class needs an accessible no-argument constructor and must
                    // implement SdkDatabaseImpl; a missing class, a failed construction or a wrong
                    // type lands in the catch and leaves the cache empty.
                    Class<?> impl = Class.forName(databaseImpl);
                    SdkDatabaseImpl created = (SdkDatabaseImpl) impl.newInstance();
                    // If the configured implementation cannot run on this device, the plain
                    // Android implementation is cached in its place.
                    if (!created.isAvailable(context)) {
                        created = new AndroidDatabaseImpl();
                    }
                    sdkDatabaseImplInstance = created;
                }
            } catch (Exception e) {
                Logger.e(TAG, "Failed to create database impl", e, "DB");
            }
        }

        return sdkDatabaseImplInstance;
    }

    public static synchronized SdkDatabaseOpenHelper getHelper(Context context) {
        // Built once; when no implementation is available the helper stays null, callers get null
        // and the next call tries again.
        if (instance == null) {

            SdkDatabaseImpl sdkDatabaseImpl = getDatabaseImpl(context);

            if (sdkDatabaseImpl != null) {
                instance = sdkDatabaseImpl.createOpenHelper(
                    context,
                    DATABASE_NAME,
                    DATABASE_VERSION,
                    new SdkDatabaseOpenHelper.LifeCycleListener() {

                        @Override
                        public void onConfigure(SdkDatabase db) {
                            // do nothing
                        }

                        // A fresh database gets the events table and the three task queue tables.
                        @Override
                        public void onCreate(SdkDatabase db) {
                            Logger.d(TAG, "Creating database", "DB");
                            new EventsTable().onCreate(db);
                            new RegistrationTasksTable().onCreate(db);
                            new AttributesTasksTable().onCreate(db);
                            new LocationEventsTasksTable().onCreate(db);
                        }

                        // Three tables run their own upgrade step, then onCreate runs for all
                        // four, so LocationEventsQueue goes only through onCreate.
                        @Override
                        public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {
                            Logger.w(
                                TAG,
                                "Upgrading database from version " + oldVersion + " to " + newVersion +
                                    ", which will destroy all old data",
                                "DB");
                            new EventsTable().onUpgrade(db, oldVersion, newVersion);
                            new RegistrationTasksTable().onUpgrade(db, oldVersion, newVersion);
                            new AttributesTasksTable().onUpgrade(db, oldVersion, newVersion);
                            onCreate(db);
                        }

                        @Override
                        public void onDowngrade(SdkDatabase db, int oldVersion, int newVersion) {
                            // do nothing
                        }
                    }
                );
            }
        }
        return instance;
    }

    /**
     * Goes through the cached helper, so the first call may also create the implementation and the
     * helper.
     */
    public static SdkDatabase getSQLiteDb(Context context) throws SdkDatabaseException {
        return getHelper(context).getWritableDatabase();
    }

    /**
     * True only when a helper exists and the provider for the events URI can be acquired; any
     * exception, from helper creation or the provider lookup, gives false.
     */
    public static boolean isDbAvailable(Context context) {

        try {
            SdkDatabaseOpenHelper helper = getHelper(context);
            if (helper != null) {
                try {
                    Provider.ContentUriData uriData = new Provider.ContentUriData(context);
                    Uri eventsContentURI = uriData.getEventsContentURI();
                    ContentResolver resolver = context.getContentResolver();
                    ContentProviderClient contentProviderClient =
                        resolver.acquireContentProviderClient(eventsContentURI);
                    if (contentProviderClient == null) {
                        return false;
                    }
                    // The client is acquired only to probe, so it is released at once rather than
                    // kept.
                    contentProviderClient.release();
                    return true;
                } catch (Exception e) {
                    Logger.e(TAG, "DB not available", e, "DB");
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "DB not available", e, "DB");
        }
        return false;
    }
}
