/*
 * Names the SQLite table that stores a users column against each charger id.
 */
package com.privorio.sdk.internal.cache.data.sqliteDb;

public final class ChargerUsersTable {
    public static final ChargerUsersTable INSTANCE = new ChargerUsersTable();
    public static final String CHARGER_ID = "charger_id";
    public static final String TABLE_NAME = "ChargerUsers";
    public static final String USERS = "users";

    private ChargerUsersTable() {
    }
}
