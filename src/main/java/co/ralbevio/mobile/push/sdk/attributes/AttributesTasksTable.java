package co.ralbevio.mobile.push.sdk.attributes;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.queue.TasksTable;

/**
 * The attributes queue designated for the short term used as a FIFO policy queue.
 * Set and delete attribute tasks are added to this table.
 */
public class AttributesTasksTable implements TasksTable
{

    /**
     * Database creation sql statement for Channel attributes queue
     */
    private static final String DATABASE_CREATE = "create table if not exists " + AttributesTasksTable.TABLE_NAME + " (idcol integer primary key autoincrement , task text not null, extra text " + ");";
    /**
     * Unique table name
     */
    public static final String TABLE_NAME = "MCEAttributesQueue";

    @Override
    public void onCreate(SdkDatabase database)
    {
        // "if not exists" lets onCreate run again on an existing table without error.
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SdkDatabase database, int oldVersion, int newVersion)
    {
        new StringBuilder().append("Upgrading database from version ").append(oldVersion).append(" to ").append(newVersion)
                .append(", which will destroy all old data");

        //No upgrading method , destroy the old data
        String dropQueue = "DROP TABLE IF EXISTS " + TABLE_NAME;
        // Any version change drops the table, so queued attribute operations that were not yet
        // sent are lost.
        database.execSQL(dropQueue);
        onCreate(database);

    }



}
