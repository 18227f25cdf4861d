/*
 * Names the SQLite table and columns for cached charger schedules: a charger id, a schedule
 * position, start and end times, current and energy limits, an enabled flag and one column per
 * weekday.
 */
package com.privorio.sdk.internal.cache.data.sqliteDb;

public final class ChargerScheduleTable {
    /**
     * All members are static, so this instance carries no state, and the private constructor keeps
     * it the only one.
     */
    public static final ChargerScheduleTable INSTANCE = new ChargerScheduleTable();
    public static final String CHARGER_ID = "charger_id";
    public static final String ENABLED = "enabled";
    public static final String END_TIME = "end_time";
    public static final String FRIDAY = "friday";
    public static final String MAX_CURRENT = "max_current";
    public static final String MAX_ENERGY = "max_energy";
    public static final String MONDAY = "monday";
    /**
     * The column is named schedule_position, not position, so queries must use this constant
     * rather than the field name.
     */
    public static final String POSITION = "schedule_position";
    public static final String SATURDAY = "saturday";
    public static final String START_TIME = "start_time";
    public static final String SUNDAY = "sunday";
    public static final String TABLE_NAME = "ChargerSchedule";
    public static final String THURSDAY = "thursday";
    public static final String TUESDAY = "tuesday";
    public static final String WEDNESDAY = "wednesday";

    private ChargerScheduleTable() {
    }
}
