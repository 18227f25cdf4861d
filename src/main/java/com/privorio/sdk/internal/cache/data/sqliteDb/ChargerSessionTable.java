/*
 * Names the SQLite table and columns for cached charging sessions: row id, charger and user ids,
 * start and stop, energy figures, charging and discharged times, and a payment reference.
 */
package com.privorio.sdk.internal.cache.data.sqliteDb;

public final class ChargerSessionTable {
    public static final ChargerSessionTable INSTANCE = new ChargerSessionTable();
    public static final String CHARGER_ID = "charger_id";
    public static final String CHARGING_TIME = "charging_time";
    public static final String DISCHARGED_ENERGY = "discharged_energy";
    public static final String DISCHARGED_TIME = "discharged_time";
    public static final String ENERGY = "energy";
    public static final String GREEN_ENERGY = "green_energy";
    public static final String ID = "_id";
    public static final String MID_ENERGY = "mid_energy";
    public static final String NO_MID_ENERGY = "no_mid_energy";
    /**
     * Stored under the column order_id, unlike PublicChargeScheduleTable, whose PAYMENT_ID column
     * is payment_id.
     */
    public static final String PAYMENT_ID = "order_id";
    public static final String START = "start";
    public static final String STOP = "stop";
    public static final String TABLE_NAME;
    public static final String USER_ID = "user_id";

    // Assigned at class initialization, so it is not a compile-time constant.
    static {
        // Because it is not a constant variable, it cannot be used as a switch case label or as an
        // annotation value.
        TABLE_NAME = "ChargerSession";
    }

    private ChargerSessionTable() {
    }
}
