package co.ralbevio.mobile.push.sdk.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseImpl;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.beacons.IBeacon;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Set;

/**
 * A helper class which manages the opening, creating and querying of the locations database.
 */
public class LocationsDatabaseHelper implements SdkTags {
    /** The database name **/
    public static final String DB_NAME = "locations.sqlite";
    /**
     * Tag segments are joined by dots, as in the other tags of this SDK.
     */
    private static final String TAG = "@Location.@Geofence.@DatabaseHelper";

    private static final String TABLE_NAME = "locations";
    private static final String COLUMN_LOCATION_ID = "locationId";
    private static final String COLUMN_CENTER_LATITUDE = "centerLatitude";
    private static final String COLUMN_CENTER_LONGITUDE = "centerLongitude";
    private static final String COLUMN_MIN_LATITUDE = "minLatitude";
    private static final String COLUMN_MIN_LONGITUDE= "minLongitude";
    private static final String COLUMN_MAX_LATITUDE = "maxLatitude";
    private static final String COLUMN_MAX_LONGITUDE = "maxLongitude";
    private static final String COLUMN_RADIUS = "radius";
    private static final String COLUMN_DWELL_TIME = "dwellTime";
    private static final String COLUMN_UUID = "uuid";
    private static final String COLUMN_MAJOR = "major";
    private static final String COLUMN_MINOR = "minor";

    private static final int VERSION = 1;

    protected SdkDatabaseOpenHelper _databaseHelper;
    Context context;

    /**
     * Process-wide instance created by geGeofencesDatabaseHelper; the context from the first call
     * is the one kept, and later contexts are ignored.
     */
    private static LocationsDatabaseHelper locationsDatabaseHelper;

    /**
     * Returns the shared instance of the database helper
     * @param context The context in which to create the database
     * @return The instance of the LocationsDatabaseHelper
     */
    public static LocationsDatabaseHelper geGeofencesDatabaseHelper(Context context) {
        // Create the helper on first use
        if (locationsDatabaseHelper == null) {
            // Creation is not synchronized, so calls racing on first use can each construct a
            // helper.
            locationsDatabaseHelper = new LocationsDatabaseHelper(context);
        }
        return locationsDatabaseHelper;
    }

    /**
     * A cursor wrapper class to pull location objects out of the database
     */
    public class LocationCursor extends CursorWrapper {
        /**
         * Construct the cursor wrapper object
         * @param cursor raw cursor
         */
        public LocationCursor(Cursor cursor){
            super(cursor);
        }

        /**
         * Convert the current row in the cursor to a location object
         * @return The current location from the cursor
         */
        public MceLocation getLocation() {
            // Reads the current row; the cursor must already be on a row, since the query methods
            // call moveToFirst but an empty result leaves it past the end.
            String locationId = getString(getColumnIndex(COLUMN_LOCATION_ID));
            float centerLatitude = getFloat(getColumnIndex(COLUMN_CENTER_LATITUDE));
            float centerLongitude = getFloat(getColumnIndex(COLUMN_CENTER_LONGITUDE));
            int radius = getInt(getColumnIndex(COLUMN_RADIUS));
            int dwellTime = getInt(getColumnIndex(COLUMN_DWELL_TIME));
            String uuid = getString(getColumnIndex(COLUMN_UUID));

            // A non-empty uuid marks a beacon row; geofence rows are stored with an empty uuid and
            // major and minor set to -1. The uuid column is NOT NULL, so length() has a value to
            // work on.
            if (uuid.length() > 0) {
                // This is an iBeacon
                int major = getInt(getColumnIndex(COLUMN_MAJOR));
                int minor = getInt(getColumnIndex(COLUMN_MINOR));
                // The stored radius is not passed to the beacon constructor.
                return new IBeacon(locationId, uuid, major, minor, centerLatitude, centerLongitude, dwellTime);
            }
            return new MceGeofence(locationId, centerLatitude, centerLongitude, radius, dwellTime);
        }
    }

    /**
     * Class Constructor
     *
     * @param context
     */
    public LocationsDatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Getter method for SdkDatabaseOpenHelper
     *
     * @return SdkDatabaseOpenHelper
     */
    public SdkDatabaseOpenHelper databaseHelper() {
        // Created lazily on first use. If DbAdapter supplies no implementation, the field stays
        // null, this returns null, and the next call tries again.
        if (_databaseHelper == null) {
            SdkDatabaseImpl impl = DbAdapter.getDatabaseImpl(context);

            if (impl != null) {
                _databaseHelper = impl.createOpenHelper(context, DB_NAME, VERSION,
                        new SdkDatabaseOpenHelper.LifeCycleListener() {
                            @Override
                            public void onConfigure(SdkDatabase db) {

                            }

                            @Override
                            public void onCreate(SdkDatabase db) {
                                // Every column is NOT NULL, so geofences must still write uuid,
                                // major and minor, which is why the add and update methods fill
                                // them with placeholder values.
                                String sql = "CREATE TABLE IF NOT EXISTS \"locations\"(\"locationId\" Text PRIMARY KEY, \"centerLatitude\" FLOAT NOT NULL, \"centerLongitude\" FLOAT NOT NULL, \"maxLatitude\" FLOAT NOT NULL, \"maxLongitude\" FLOAT NOT NULL, \"minLatitude\" FLOAT NOT NULL, \"minLongitude\" FLOAT NOT NULL, \"radius\" INTEGER NOT NULL,\"dwellTime\" INTEGER NOT NULL,\"uuid\" Text NOT NULL, \"major\" INTEGER NOT NULL,\"minor\" INTEGER NOT NULL);";
                                Logger.v(TAG, sql, "Loc", "DB");
                                db.execSQL(sql);

                                // "CREATE INDEX xxx ON table_name( column_name ASC);"
                                sql = "CREATE INDEX \"minLatitudeIdx\" ON \"locations\"( \"minLatitude\" ASC);";
                                Logger.v(TAG, sql, "Loc", "DB");
                                db.execSQL(sql);

                                sql = "CREATE INDEX \"maxLatitudeIdx\" ON \"locations\"( \"maxLatitude\" ASC);";
                                Logger.v(TAG, sql, "Loc", "DB");
                                db.execSQL(sql);

                                sql = "CREATE INDEX \"minLongitudeIdx\" ON \"locations\"( \"minLongitude\" ASC);";
                                Logger.v(TAG, sql, "Loc", "DB");
                                db.execSQL(sql);

                                sql = "CREATE INDEX \"maxLongitudeIdx\" ON \"locations\"( \"maxLongitude\" ASC);";
                                Logger.v(TAG, sql, "Loc", "DB");
                                db.execSQL(sql);
                            }

                            // With VERSION fixed at 1 and both version hooks empty, no schema
                            // migration is run here; a changed CREATE statement does not alter a
                            // database file that already exists.
                            @Override
                            public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {

                            }

                            @Override
                            public void onDowngrade(SdkDatabase db, int oldVersion, int newVersion) {

                            }
                        });
            }
        }

        return _databaseHelper;
    }

    /**
     * Adds a new store location to the database.
     *
     * @param location The store to add
     * @return True if the store has successfully been added
     */
    public boolean addGeofence(MceGeofence location, LocationUtil.LocationBounds bounds) {
        // Ensure that we don't add the same store location twice
        deleteLocationById(location.getId());

        ContentValues values = new ContentValues();
        values.put(COLUMN_LOCATION_ID, location.getId());
        values.put(COLUMN_CENTER_LATITUDE, location.getLatitude());
        values.put(COLUMN_CENTER_LONGITUDE, location.getLongitude());
        values.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
        values.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
        values.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
        values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
        values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
        values.put(COLUMN_RADIUS, location.getRadius());
        values.put(COLUMN_DWELL_TIME, location.getDwellTime());
        // An empty uuid with major and minor at -1 is what makes LocationCursor rebuild this row
        // as an MceGeofence.
        values.put(COLUMN_UUID, "");
        values.put(COLUMN_MAJOR, -1);
        values.put(COLUMN_MINOR, -1);

        SdkDatabase database = this.databaseHelper().getWritableDatabase();
        // insert returns -1 on failure, for example a constraint violation.
        boolean ok = database.insert(TABLE_NAME, null, values) != -1;

        Logger.v(TAG, "Adding geofence " + location.getId() + ", " + location.getLatitude() + ", " + location.getLongitude() + ", "
                + location.getRadius() + " [" + bounds.getMinLatitude() + ", " + bounds.getMinLongitude() + " - "
                + bounds.getMaxLatitude() + ", " + bounds.getMaxLongitude() + "] -> " + ok,
                "Loc", "Geo", "DB");
        return ok;
    }

    /**
     * Remove all records from the database
     */
    public void clear() {
        ContentValues values = new ContentValues();
        SdkDatabase database = this.databaseHelper().getWritableDatabase();

        // A null where clause deletes every row.
        database.delete(TABLE_NAME, null, null);
    }

    /**
     * Delete a location from the database by it's id
     *
     * @param locationId The ID of the location to delete
     * @return The number of rows deleted
     */
    public int deleteLocationById(String locationId) {
        SdkDatabase database = this.databaseHelper().getWritableDatabase();
        String selection = COLUMN_LOCATION_ID + "=?";
        String[] selectionArgs = {locationId};
        // Returns 0 when no row has this id.
        return database.delete(TABLE_NAME, selection, selectionArgs);
    }

    /**
     * Get all locations known in the database
     *
     * @return A cursor to the result set from the query
     */
    public LocationCursor getAllLocations() {
        SdkDatabase db = this.databaseHelper().getReadableDatabase();
        String[] COLUMNS = {
                COLUMN_LOCATION_ID,
                COLUMN_CENTER_LATITUDE,
                COLUMN_CENTER_LONGITUDE,
                COLUMN_RADIUS,
                COLUMN_DWELL_TIME,
                COLUMN_UUID,
                COLUMN_MAJOR,
                COLUMN_MINOR
        };

        // No selection, so every stored geofence and beacon is returned. The bounds columns are
        // not selected because LocationCursor does not read them.
        Cursor cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null, null);
        cursor.moveToFirst();
        return new LocationCursor(cursor);
    }

    /**
     * Get a location to monitor from the database by it's ID
     *
     * @param locationId The ID of the location to retrieve
     * @return A cursor to the location with the matching ID
     */
    public LocationCursor getLocation(String locationId) {
        SdkDatabase db = this.databaseHelper().getReadableDatabase();
        String[] COLUMNS = {
                COLUMN_LOCATION_ID,
                COLUMN_CENTER_LATITUDE,
                COLUMN_CENTER_LONGITUDE,
                COLUMN_RADIUS,
                COLUMN_DWELL_TIME,
                COLUMN_UUID,
                COLUMN_MAJOR,
                COLUMN_MINOR
        };
        StringBuilder sb = new StringBuilder();
        sb.append(COLUMN_LOCATION_ID)
                .append(" = ?");
        String selection = sb.toString();
        String[] selectionArgs = { locationId };
        Cursor cursor = db.query(TABLE_NAME, COLUMNS, selection, selectionArgs, null, null, null);


        // The result holds at most one row because locationId is the primary key; moveToFirst
        // returns false when nothing matches.
        cursor.moveToFirst();
        return new LocationCursor(cursor);
    }

    /**
     * Get all locations which overlap a particular area in the database
     *
     * @return A cursor to the locations overlapping the bounds
     */
    public LocationCursor findLocations(LocationUtil.LocationBounds bounds) {
        SdkDatabase db = this.databaseHelper().getReadableDatabase();
        String[] COLUMNS = {
                COLUMN_LOCATION_ID,
                COLUMN_CENTER_LATITUDE,
                COLUMN_CENTER_LONGITUDE,
                COLUMN_RADIUS,
                COLUMN_DWELL_TIME,
                COLUMN_UUID,
                COLUMN_MAJOR,
                COLUMN_MINOR
        };

        // Overlap test of two boxes: a stored box matches when it extends past the query's minimum
        // and starts before its maximum on both axes. For example, a stored latitude range of 10
        // to 20 against a query of 15 to 25 gives 20 > 15 and 10 < 25, so it matches. With strict
        // comparisons, boxes that only touch at an edge do not match.
        String query = "maxLatitude > ? AND minLatitude < ? AND maxLongitude > ? AND minLongitude < ?";
        // The argument order must follow the placeholders: the query minimum goes with the stored
        // max column, and the query maximum goes with the stored min column.
        String[] selectionArgs = {
                String.valueOf(bounds.getMinLatitude()),
                String.valueOf(bounds.getMaxLatitude()),
                String.valueOf(bounds.getMinLongitude()),
                String.valueOf(bounds.getMaxLongitude())
        };
        SdkDatabaseCursor cursor = db.query(TABLE_NAME, COLUMNS, query, selectionArgs, null, null, null);

        cursor.moveToFirst();
        return new LocationCursor(cursor);
    }

    /**
     * Get multiple locations to monitor from the database by their ID
     *
     * @param locationIds The IDs of the locations to retrieve
     * @return A cursor to the locations with the matching IDs
     */
    public LocationCursor getLocations(Set<String> locationIds) {

        SdkDatabase db = this.databaseHelper().getReadableDatabase();
        String[] COLUMNS = {
                COLUMN_LOCATION_ID,
                COLUMN_CENTER_LATITUDE,
                COLUMN_CENTER_LONGITUDE,
                COLUMN_RADIUS,
                COLUMN_DWELL_TIME,
                COLUMN_UUID,
                COLUMN_MAJOR,
                COLUMN_MINOR
        };
        // The argument order follows the set's iteration order; this does not matter for IN.
        String[] selectionArgs = locationIds.toArray(new String[locationIds.size()]);
        StringBuilder sb = new StringBuilder();
        // Builds one placeholder per id; three ids give "locationId IN (?,?,?)". An empty set
        // still produces one placeholder with no argument bound to it.
        sb.append(COLUMN_LOCATION_ID).append(" IN (?");
        for (int i=1; i < selectionArgs.length; i++) {
            sb.append(",?");
        }
        sb.append(")");
        String selection = sb.toString();
        Cursor cursor = db.query(TABLE_NAME, COLUMNS, selection, selectionArgs, null, null, null);

        cursor.moveToFirst();
        return new LocationCursor(cursor);
    }

    /**
     * Update a MceGeofence location in the database
     *
     * @param location The geofence to update
     * @return The number of affected rows
     */
    public int updateGeofence(MceGeofence location, LocationUtil.LocationBounds bounds) {
        // Matches by id only and never inserts; returns 0 when the id is not stored. locationId is
        // not in the values, so the key itself is never changed.
        SdkDatabase db = this.databaseHelper().getWritableDatabase();
        String selection = COLUMN_LOCATION_ID + "=?";
        String[] selectionArgs = {location.getId()};
        ContentValues values = new ContentValues();

        values.put(COLUMN_CENTER_LATITUDE, location.getLatitude());
        values.put(COLUMN_CENTER_LONGITUDE, location.getLongitude());
        values.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
        values.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
        values.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
        values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
        values.put(COLUMN_RADIUS, location.getRadius());
        values.put(COLUMN_DWELL_TIME, location.getDwellTime());
        // Writing the geofence placeholders here means a beacon row with the same id is read back
        // as a geofence after this update.
        values.put(COLUMN_UUID, "");
        values.put(COLUMN_MAJOR, -1);
        values.put(COLUMN_MINOR, -1);

        int numRowsUpdated = db.update(LocationsDatabaseHelper.TABLE_NAME, values, selection, selectionArgs);
        Logger.v(TAG, "Updating geofence " + location.getId() + ", " + location.getLatitude() + ", "
                + location.getLongitude() + ", " + location.getRadius() + " [" + bounds.getMinLatitude()
                + ", " + bounds.getMinLongitude() + " - " + bounds.getMaxLatitude() + ", "
                + bounds.getMaxLongitude() + "] -> " + numRowsUpdated,
                "Loc", "Geo", "DB");
        return numRowsUpdated;
    }
    

    /**
     * Adds a new iBeacon to the database.
     *
     * @param location The iBeacon to add
     * @return True if the iBeacon has successfully been added
     */
    public boolean addIBeacon(IBeacon location, LocationUtil.LocationBounds bounds) {
        // Ensure that we don't add the same location twice
        deleteLocationById(location.getId());

        ContentValues values = new ContentValues();
        values.put(COLUMN_LOCATION_ID, location.getId());
        values.put(COLUMN_CENTER_LATITUDE, location.getLatitude());
        values.put(COLUMN_CENTER_LONGITUDE, location.getLongitude());
        values.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
        values.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
        values.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
        values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
        values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
        // Radius is stored for beacons but is not read back by LocationCursor.
        values.put(COLUMN_RADIUS, location.getRadius());
        values.put(COLUMN_DWELL_TIME, location.getDwellTime());
        values.put(COLUMN_UUID, location.getProximityUUID());
        values.put(COLUMN_MAJOR, location.getMajor());
        values.put(COLUMN_MINOR, location.getMinor());

        SdkDatabase database = this.databaseHelper().getWritableDatabase();
        boolean ok = database.insert(TABLE_NAME, null, values) != -1;

        Logger.v(TAG, "Adding iBeacon " + location + " [" + bounds.getMinLatitude() + ", "
                + bounds.getMinLongitude() + " - " + bounds.getMaxLatitude() + ", "
                + bounds.getMaxLongitude() + "] -> " + ok,
                "Loc", "Bcn", "DB");
        return ok;
    }

    /**
     * Update an iBeacon in the database
     *
     * @param location The iBeacon to update
     * @return The number of affected rows
     */
    public int updateIBeacon(IBeacon location, LocationUtil.LocationBounds bounds) {
        SdkDatabase db = this.databaseHelper().getWritableDatabase();
        String selection = COLUMN_LOCATION_ID + "=?";
        String[] selectionArgs = {location.getId()};
        ContentValues values = new ContentValues();

        values.put(COLUMN_CENTER_LATITUDE, location.getLatitude());
        values.put(COLUMN_CENTER_LONGITUDE, location.getLongitude());
        values.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
        values.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
        values.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
        values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
        values.put(COLUMN_RADIUS, location.getRadius());
        values.put(COLUMN_DWELL_TIME, location.getDwellTime());
        // Updating with a beacon's uuid turns a geofence row with this id into a beacon row on the
        // next read.
        values.put(COLUMN_UUID, location.getProximityUUID());
        values.put(COLUMN_MAJOR, location.getMajor());
        values.put(COLUMN_MINOR, location.getMinor());

        int numRowsUpdated = db.update(LocationsDatabaseHelper.TABLE_NAME, values, selection, selectionArgs);
        Logger.v(TAG, "Updating iBeacon " + location + " [" + bounds.getMinLatitude() + ", "
                + bounds.getMinLongitude() + " - " + bounds.getMaxLatitude() + ", "
                + bounds.getMaxLongitude() + "] -> " + numRowsUpdated,
                "Loc", "Bcn", "DB");
        return numRowsUpdated;
    }
}
