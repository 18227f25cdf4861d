/*
 * Names the SQLite table and columns for the cached charger record itself: identity and grouping,
 * model and location codes, firmware and software versions with update availability, current
 * limits, auto-lock, MID and OCPP settings, pricing, connectivity and the linked user profile.
 * Code that builds or reads this table should use these constants rather than literal names,
 * because several column names differ from their field names.
 */
package com.privorio.sdk.internal.cache.data.sqliteDb;

public final class ChargerTable {
    public static final ChargerTable INSTANCE = new ChargerTable();
    public static final String AUTO_LOCK_ENABLED = "auto_lock_enabled";
    /**
     * The column is named auto_lock_time, and the unit appears only in the field name.
     */
    public static final String AUTO_LOCK_TIME_IN_SECONDS = "auto_lock_time";
    public static final String CHARGER_GROUP_ID = "charger_group_id";
    public static final String CHARGER_ID = "charger_id";
    public static final String CHARGE_TYPE = "charge_type";
    public static final String CONTRACT_CHARGING_AVAILABLE = "contract_charging_available";
    public static final String COUNTRY_CODE = "country_code";
    public static final String CURRENT_MODE = "current_mode";
    public static final String CURRENT_VERSION = "current_version";
    public static final String ENERGY_PRICE = "energy_price";
    public static final String ENERGY_PRICE_CURRENCY = "energy_price_currency";
    public static final String FIRMWARE_VERSION = "firmware_version";
    public static final String IMAGE_URL = "image_url";
    public static final String INTERNET_CONNECTION_TYPE = "internet_connection_type";
    public static final String LATEST_VERSION = "latest_version";
    public static final String MAX_AVAILABLE_CURRENT = "max_available_current";
    public static final String MAX_CHARGING_CURRENT = "max_charging_current";
    public static final String MID_ENABLED = "mid_enabled";
    /**
     * The margin and its unit are stored in separate columns, so reading one without the other
     * gives a bare number.
     */
    public static final String MID_SAFETY_MARGIN = "mid_safety_margin";
    public static final String MID_SAFETY_MARGIN_UNIT = "mid_safety_margin_unit";
    public static final String MID_SERIAL_NUMBER = "mid_serial_number";
    /**
     * The column is is_multi_user_charger, so a literal multi_user would not match.
     */
    public static final String MULTI_USER = "is_multi_user_charger";
    public static final String NAME = "name";
    public static final String OCPP_CENTRAL_SYSTEM = "ocpp_central_system";
    public static final String OCPP_CHARGER_POINT = "ocpp_charger_point";
    public static final String OCPP_ENABLED = "ocpp_enabled";
    public static final String OCPP_PASSWORD = "ocpp_password";
    public static final String OCPP_TLS_CERTIFICATE = "ocpp_tls_certificate";
    public static final String PART_NUMBER = "part_number";
    public static final String PLAN = "plan";
    public static final String SOFTWARE_VERSION = "software_version";
    public static final String STATE_CODE = "state_code";
    public static final String TABLE_NAME;
    public static final String UPDATE_AVAILABLE = "update_available";
    public static final String USER_PROFILE_ID = "user_profile_id";
    public static final String USER_PROFILE_NAME = "user_profile_name";
    public static final String WIFI_SIGNAL = "wifi_signal";

    // Assigned at class initialization, so it is not a compile-time constant.
    static {
        // Since the value is not inlined at compile time, reading TABLE_NAME from another class
        // initializes ChargerTable, which also creates INSTANCE.
        TABLE_NAME = "Charger";
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private ChargerTable() {
    }
}
