/*
 * Names the SQLite table and the two columns that record a suggested update timestamp for each
 * charger id.
 */
package com.privorio.sdk.internal.cache.data.sqliteDb;

public final class ChargerSuggestedUpdateTable {
    public static final ChargerSuggestedUpdateTable INSTANCE = new ChargerSuggestedUpdateTable();
    public static final String CHARGER_ID = "charger_id";
    public static final String TABLE_NAME = "ChargerSuggestedUpdate";
    public static final String UPDATE_TIMESTAMP = "update_timestamp";

    private ChargerSuggestedUpdateTable() {
    }
}
