/*
 * Defines the SQLite table that stores events and creates or recreates it through the Table
 * callbacks. onCreate runs a create statement that does nothing if the table exists. When
 * onUpgrade runs, it drops the table and calls onCreate again, so every stored event is lost,
 * whatever the two version numbers are.
 */
package co.ralbevio.mobile.push.sdk.events;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.db.Table;

public class EventsTable implements Table {
    public static final String TABLE_NAME = "events";
    public static final String COLUMN_ROW_ID = "idcol";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_TS = "timestamp";
    public static final String COLUMN_ATTRIBUTES = "attributes";
    public static final String COLUMN_ATTRIBUTION = "attribution";
    public static final String COLUMN_MAILING_ID = "mailingId";

    /**
     * The row id auto-increments. Type, name, timestamp and attributes are required, while
     * attribution and mailingId may be null. The timestamp column holds text, not a number.
     */
    private static final String DATABASE_CREATE = "create table if not exists " + TABLE_NAME
            + " ("
            + COLUMN_ROW_ID + " integer primary key autoincrement, "
            + COLUMN_TYPE + " text not null, "
            + COLUMN_NAME + " text not null, "
            + COLUMN_TS + " text not null, "
            + COLUMN_ATTRIBUTES + " text not null, "
            + COLUMN_ATTRIBUTION + " text, "
            + COLUMN_MAILING_ID + " text );";

    @Override
    public void onCreate(SdkDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SdkDatabase database, int oldVersion, int newVersion) {
        new StringBuilder().append("Upgrading database from version ").append(oldVersion).append(" to ").append(newVersion).append(", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);

    }
}
