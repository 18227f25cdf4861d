/*
 * Names the SQLite table and columns for cached public-charge schedule entries: charger and user
 * ids, start and end times, service time, cost and a payment id.
 */
package com.privorio.sdk.internal.cache.data.sqliteDb;

public final class PublicChargeScheduleTable {
    public static final PublicChargeScheduleTable INSTANCE = new PublicChargeScheduleTable();
    public static final String CHARGER_ID = "charger_id";
    public static final String COST = "cost";
    public static final String END_TIME = "end_time";
    /**
     * The column is payment_id here, whereas ChargerSessionTable.PAYMENT_ID maps to order_id.
     */
    public static final String PAYMENT_ID = "payment_id";
    public static final String SERVICE_TIME = "service_time";
    public static final String START_TIME = "start_time";
    public static final String TABLE_NAME;
    public static final String USER_ID = "user_id";

    // Assigned at class initialization, so it is not a compile-time constant.
    static {
        TABLE_NAME = "PublicChargeSchedule";
    }

    private PublicChargeScheduleTable() {
    }
}
