package com.privorio.bluetooth.internal.commons.mac.data.local;

/**
 * Contract class for the MAC table in the SQLite database.
 */
public final class MacTable {

    public static final MacTable INSTANCE = new MacTable();
    /**
     * These strings are the SQL table and column names. "_id" follows Android's row-id column
     * convention.
     */
    public static final String TABLE_NAME = "MacDevice";
    public static final String ID = "_id";
    public static final String NAME = "name";
    public static final String MAC = "mac";

    private MacTable() {
    }

}
