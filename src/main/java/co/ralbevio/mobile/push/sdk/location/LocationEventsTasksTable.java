/*
 * Creates and upgrades the LocationEventsQueue table, with an autoincrement id, required task text
 * and optional extra text.
 */
package co.ralbevio.mobile.push.sdk.location;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.queue.TasksTable;

/**
 * Table holding queued location event tasks.
 */
public class LocationEventsTasksTable implements TasksTable {

	/**
	 * "if not exists" makes repeated onCreate calls harmless.
	 */
	private static final String DATABASE_CREATE = "create table if not exists LocationEventsQueue (idcol integer primary key autoincrement , task text not null, extra text );";

	public static final String TABLE_NAME = "LocationEventsQueue";

	@Override
	public void onCreate(SdkDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SdkDatabase database, int oldVersion, int newVersion) {
		String upgradeMessage = "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data";
		// Any version change drops the table and recreates it empty, losing all pending queued
		// tasks.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(database);
	}
}
