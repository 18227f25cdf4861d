/*
 * Exposes the SDK's events table and its registration, attributes and location-event queue tables
 * as an Android content provider. onCreate builds the authority data from the app package and a
 * static URI matcher. Delete, insert, query and update each fetch the shared open helper from
 * DbAdapter if none is held yet, map the matched URI to a table name and open the writable
 * database through a wrapper that turns failures into null. Writes then notify content observers.
 * URIs outside the registered patterns throw UnsupportedOperationException, and ContentUriData
 * gives other code the same URIs, as DbAdapter uses when probing the provider.
 */
package co.ralbevio.mobile.push.sdk.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseException;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseQueryBuilder;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Arrays;

public class Provider extends ContentProvider implements SdkTags {

    /**
     * Match codes returned by MATCHER; getType accepts EVENTS_ID, while delete, insert, query and
     * update go to their default branch for it.
     */
    private static final int EVENTS = 100;
    private static final int EVENTS_ID = 101;

    private static final int REGISTRATION_TASKS = 300;
    private static final int MCE_ATTRIBUTES_TASKS = 400;
    private static final int LOCATION_EVENTS_TASKS = 500;

    private static final String EVENTS_URI_POSTFIX = "events";
    private static final String EVENTS_ID_URI_POSTFIX = "events/#";

    private static final String EVENTS_TASKS_URI_POSTFIX = "eventsTasks";
    private static final String REGISTRATION_TASKS_URI_POSTFIX = "registrations";
    private static final String MCE_ATTRIBUTES_TASKS_URI_POSTFIX = "attributes";
    private static final String LOCATION_EVENTS_URI_POSTFIX = "locationEvents";

    private static final String TAG = "Provider";
    /**
     * Static and rebuilt by every onCreate, so all Provider instances share the last matcher
     * built; it is null until onCreate has run.
     */
    private static UriMatcher MATCHER;
    /**
     * Fetched lazily from DbAdapter by each operation; it stays null, and is fetched again next
     * time, while DbAdapter has no helper.
     */
    private SdkDatabaseOpenHelper dbHelper;
    private ContentUriData uriData;

    /**
     * Returns an instance of the database for writing, or null if it cannot be opened.
     *
     * @param dbHelper the database open helper; if null, the shared helper is used.
     * @return an instance of the database for writing
     */
    private SdkDatabase getfailSafeWritableDatabase(SdkDatabaseOpenHelper dbHelper) {
        SdkDatabase db = null;
        // A null argument falls back to the shared helper; if that is null too, null is returned
        // rather than an exception thrown.
        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(getContext());
        }

        if (dbHelper != null) {
            try {
                db = dbHelper.getWritableDatabase();
            } catch (Exception e) {
                Logger.e(TAG, "Error while getting writableDataBase", "DB");
            }
        }
        return db;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(getContext());
        }
        int code = MATCHER.match(uri);

        String tableName;
        // Only the four table URIs are accepted; anything else, an events/# item URI included,
        // throws before the database is opened.
        switch (code) {
            case EVENTS:
                tableName = "events";
                break;
            case REGISTRATION_TASKS:
                tableName = "RegistrationQueue";
                break;
            case MCE_ATTRIBUTES_TASKS:
                tableName = "MCEAttributesQueue";
                break;
            case LOCATION_EVENTS_TASKS:
                tableName = "LocationEventsQueue";
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        int count = 0;
        SdkDatabase db = getfailSafeWritableDatabase(dbHelper);
        // Without a database, 0 rows are reported and no change notification is sent.
        if (db != null) {
            count = db.delete(tableName, selection, selectionArgs);
            // Observers of the given URI are notified even when no rows matched.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        int code = MATCHER.match(uri);
        switch (code) {
            case EVENTS:
                return "vnd.acoustic.mce.cursor.dir/events";
            case EVENTS_ID:
                return "vnd.acoustic.mce.cursor.item/events";
            case REGISTRATION_TASKS:
                return "vnd.acoustic.mce.cursor.dir/registrations";
            case MCE_ATTRIBUTES_TASKS:
                return "vnd.acoustic.mce.cursor.dir/attributes";
            case LOCATION_EVENTS_TASKS:
                return "vnd.acoustic.mce.cursor.dir/locationEvents";
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(getContext());
        }
        Logger.d(TAG, "insert(uri=" + uri + ", values=" + values.toString() + ")", "DB");

        long rowID;
        Uri insertUri = null;
        int code = MATCHER.match(uri);

        // The database is opened before the URI is matched, so without a database even an unknown
        // URI returns null instead of throwing.
        SdkDatabase db = getfailSafeWritableDatabase(dbHelper);
        if (db != null) {
            switch (code) {
                case EVENTS:
                    rowID = db.insert("events", null, values);
                    insertUri = uriData.getEventsContentURI();
                    break;
                case REGISTRATION_TASKS:
                    rowID = db.insert("RegistrationQueue", null, values);
                    insertUri = uriData.getRegistrationTasksContentURI();
                    break;
                case MCE_ATTRIBUTES_TASKS:
                    rowID = db.insert("MCEAttributesQueue", null, values);
                    insertUri = uriData.getAttributesTasksContentURI();
                    break;
                case LOCATION_EVENTS_TASKS:
                    rowID = db.insert("LocationEventsQueue", null, values);
                    insertUri = uriData.getLocationEventsContentURI();
                    break;
                default:
                    throw new UnsupportedOperationException("Unknown uri: " + uri);
            }

            if (rowID > 0) {
                insertUri = ContentUris.withAppendedId(insertUri, rowID);
                getContext().getContentResolver().notifyChange(insertUri, null);
            } else {
                // A zero or negative row ID is reported as an exception rather than as a null URI.
                throw new SdkDatabaseException("Failed to insert row into " + uri);
            }
        }
        return insertUri;
    }

    @Override
    public boolean onCreate() {
        // The URI data must exist before the matcher is built, since every pattern uses its
        // authority.
        uriData = new ContentUriData(getContext());
        setupUriMatcher();
        return true;
    }

    /**
     * Reads through the writable database. The sortOrder argument is passed to the builder, so
     * rows come back in the requested order. Returns null when the database cannot be opened.
     */
    @Override
    public Cursor query(
        Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder
    ) {
        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(getContext());
        }
        Logger.d(TAG, "query(uri=" + uri + ", proj=" + Arrays.toString(projection) + ")", "DB");
        SdkDatabaseQueryBuilder builder = dbHelper.createQueryBuilder();
        // The table is chosen from the URI before the database is opened, so an unknown URI throws
        // even when no database is available.
        int code = MATCHER.match(uri);
        switch (code) {
            case EVENTS:
                builder.setTables("events");
                break;
            case REGISTRATION_TASKS:
                builder.setTables("RegistrationQueue");
                break;
            case MCE_ATTRIBUTES_TASKS:
                builder.setTables("MCEAttributesQueue");
                break;
            case LOCATION_EVENTS_TASKS:
                builder.setTables("LocationEventsQueue");
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        Cursor cursor = null;
        SdkDatabase db = getfailSafeWritableDatabase(dbHelper);
        if (db != null) {
            // Grouping and having are passed as null.
            cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            // Registering the request URI lets the cursor learn of notifyChange calls that delete
            // or update send for that same URI.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    /**
     * Registers five patterns under the package-derived authority; events/# matches a numeric ID
     * after events, and an unmatched URI gives NO_MATCH, which every switch sends to its default
     * branch.
     */
    public void setupUriMatcher() {
        MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        MATCHER.addURI(uriData.getAuthority(), EVENTS_URI_POSTFIX, EVENTS);
        MATCHER.addURI(uriData.getAuthority(), EVENTS_ID_URI_POSTFIX, EVENTS_ID);
        MATCHER.addURI(uriData.getAuthority(), REGISTRATION_TASKS_URI_POSTFIX, REGISTRATION_TASKS);
        MATCHER.addURI(
            uriData.getAuthority(), MCE_ATTRIBUTES_TASKS_URI_POSTFIX,
            MCE_ATTRIBUTES_TASKS);
        MATCHER.addURI(
            uriData.getAuthority(), LOCATION_EVENTS_URI_POSTFIX,
            LOCATION_EVENTS_TASKS);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(getContext());
        }
        Logger.d(TAG, "update(uri=" + uri + ", values=" + values.toString() + ")", "DB");
        int code = MATCHER.match(uri);
        String tableName;
        switch (code) {
            case EVENTS:
                tableName = "events";
                break;

            case REGISTRATION_TASKS:
                tableName = "RegistrationQueue";
                break;

            case MCE_ATTRIBUTES_TASKS:
                tableName = "MCEAttributesQueue";
                break;

            case LOCATION_EVENTS_TASKS:
                tableName = "LocationEventsQueue";
                break;

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        int count = 0;
        SdkDatabase db = getfailSafeWritableDatabase(dbHelper);
        // Same fallbacks as delete: 0 rows and no notification without a database, and the given
        // URI is notified whatever the count.
        if (db != null) {
            count = db.update(tableName, values, selection, selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    public static class ContentUriData {

        private static final String authoritySuffix = ".MCE_PROVIDER";

        private final String authority;

        public ContentUriData(Context context) {
            this.authority = context.getPackageName() + authoritySuffix;
        }

        public String getAuthority() {
            return authority;
        }

        /**
         * Return a URI that can be used to query the events tasks
         *
         * @return URI
         */
        public Uri getEventsTasksContentURI() {
            return Uri.parse("content://" + authority + "/" + EVENTS_TASKS_URI_POSTFIX);
        }

        /**
         * Return a URI that can be used to query the registration tasks table
         *
         * @return URI
         */
        public Uri getRegistrationTasksContentURI() {
            return Uri.parse("content://" + authority + "/" + REGISTRATION_TASKS_URI_POSTFIX);
        }

        /**
         * Return a URI that can be used to query the attributes tasks table
         *
         * @return URI
         */
        public Uri getAttributesTasksContentURI() {
            return Uri.parse(
                "content://" + authority + "/" + MCE_ATTRIBUTES_TASKS_URI_POSTFIX);
        }

        /**
         * Return a URI that can be used to query the events table
         *
         * @return URI
         */
        public Uri getEventsContentURI() {
            return Uri.parse("content://" + authority + "/" + EVENTS_URI_POSTFIX);
        }

        /**
         * Return a URI that can be used to query the location events table
         *
         * @return URI
         */
        public Uri getLocationEventsContentURI() {
            return Uri.parse("content://" + authority + "/" + LOCATION_EVENTS_URI_POSTFIX);
        }
    }
}
