/*
 * Creates and migrates the SDK's local SQLite cache through Anko's ManagedSQLiteOpenHelper. The
 * platform calls onCreate when the database has no schema yet, and it builds all six tables in
 * their latest shape. It calls onUpgrade when the stored version is below DB_VERSION, and that
 * runs every migration step newer than the stored version, oldest first. The table builders and
 * the column-adding extension each catch SQLiteException and only log it, so one failed statement
 * does not abort creation or the rest of an upgrade.
 */
package com.privorio.sdk.internal.cache.data.sqliteDb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import com.privorio.wallboxutils.logger.PrivorioLog

import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.REAL
import org.jetbrains.anko.db.SqlType
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.createTable

/**
 * Opens the database named by DB_NAME at DB_VERSION with a null cursor factory, so the default
 * cursor is used. The helper compares the stored version with DB_VERSION on open to decide between
 * onCreate and onUpgrade.
 */
internal class PrivorioSdkDbHelper(context: Context) :
    ManagedSQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    /**
     * Each builder passes ifNotExists = true and declares no references to other tables, so these
     * six calls do not depend on each other's order.
     */
    override fun onCreate(db: SQLiteDatabase) {
        createSessionTable(db)
        createScheduleTable(db)
        createChargerUsersTable(db)
        createChargerTable(db)
        createPublicChargeScheduleTable(db)
        createChargerSuggestedUpdateTable(db)
    }

    /**
     * The guards are separate ifs rather than else-ifs, so every step newer than oldVersion runs,
     * in ascending order. For example, oldVersion 12 runs the <13, <14 and <15 steps, adding the
     * contract-charging, version and green-energy columns. No step is guarded by < 5, so a stored
     * version of 4 or 5 starts at the < 6 step. Nothing here reads newVersion.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            addChargingTimeColumnToChargerSessionTable(db)
            createScheduleTable(db)
            createChargerUsersTable(db)
        }
        if (oldVersion < 3) {
            addPaymentIdColumnToChargerSessionTable(db)
        }
        if (oldVersion < 4) {
            addDischargedEnergyColumnToChargerSessionTable(db)
            addDischargedTimeColumnToChargerSessionTable(db)
            createChargerSuggestedUpdateTable(db)
        }
        // The charger table is created with its full current column list. So when upgrading from 5
        // or lower, the later ALTER steps for country, group, MID, OCPP, contract-charging and
        // version columns hit columns that already exist. Each of those throws SQLiteException,
        // addColumnToTable logs it, and the upgrade continues.
        if (oldVersion < 6) {
            createPublicChargeScheduleTable(db)
            createChargerTable(db)
        }
        if (oldVersion < 7) {
            addCountryColumnsToChargerTable(db)
        }
        // Because the table is created with IF NOT EXISTS, this leaves an existing table
        // unchanged. That covers databases at 6 or 7 and also ones from below 6, where the step
        // above has just created the table.
        if (oldVersion < 8) {
            createPublicChargeScheduleTable(db)
        }
        if (oldVersion < 9) {
            // The create definition already includes COST, so if the table came from either create
            // call above, this ALTER fails as a duplicate column and is only logged.
            addCostToPublicChargeScheduleTable(db)
        }
        if (oldVersion < 10) {
            addGroupToChargerTable(db)
        }
        if (oldVersion < 11) {
            addMidFieldsToChargerTable(db)
            addMidFieldsToSessionTable(db)
        }
        if (oldVersion < 12) {
            addOCPPFieldsToChargerTable(db)
        }
        if (oldVersion < 13) {
            addContractChargingAvailableFieldToChargerTable(db)
        }
        if (oldVersion < 14) {
            addVersionFieldsToChargerTable(db)
        }
        if (oldVersion < 15) {
            addGreenEnergyFieldToSessionTable(db)
        }
    }

    /**
     * Every column helper below runs through addColumnToTable. An existing row gets NULL in the
     * new column because no DEFAULT is given.
     */
    private fun addChargingTimeColumnToChargerSessionTable(db: SQLiteDatabase) {
        ChargerSessionTable.INSTANCE.run {
            db.addColumnToTable(ChargerSessionTable.TABLE_NAME, ChargerSessionTable.CHARGING_TIME, "INTEGER")
        }
    }

    private fun addPaymentIdColumnToChargerSessionTable(db: SQLiteDatabase) {
        ChargerSessionTable.INSTANCE.run {
            db.addColumnToTable(ChargerSessionTable.TABLE_NAME, ChargerSessionTable.PAYMENT_ID, "TEXT")
        }
    }

    private fun addDischargedEnergyColumnToChargerSessionTable(db: SQLiteDatabase) {
        ChargerSessionTable.INSTANCE.run {
            db.addColumnToTable(ChargerSessionTable.TABLE_NAME, ChargerSessionTable.DISCHARGED_ENERGY, "REAL")
        }
    }

    private fun addDischargedTimeColumnToChargerSessionTable(db: SQLiteDatabase) {
        ChargerSessionTable.INSTANCE.run {
            db.addColumnToTable(ChargerSessionTable.TABLE_NAME, ChargerSessionTable.DISCHARGED_TIME, "REAL")
        }
    }

    /**
     * SQLite's ALTER TABLE ADD COLUMN adds one column per statement, so each column gets its own
     * call. Each call catches its own failure, so a duplicate COUNTRY_CODE does not stop
     * STATE_CODE from being added.
     */
    private fun addCountryColumnsToChargerTable(db: SQLiteDatabase) {
        ChargerTable.INSTANCE.run {
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.COUNTRY_CODE, "TEXT")
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.STATE_CODE, "TEXT")
        }
    }

    private fun addCostToPublicChargeScheduleTable(db: SQLiteDatabase) {
        PublicChargeScheduleTable.INSTANCE.run {
            db.addColumnToTable(PublicChargeScheduleTable.TABLE_NAME, PublicChargeScheduleTable.COST, "TEXT")
        }
    }

    private fun addGroupToChargerTable(db: SQLiteDatabase) {
        ChargerTable.INSTANCE.run {
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.CHARGER_GROUP_ID, "INTEGER")
        }
    }

    /**
     * The four MID columns are added independently, so a partly migrated table gets whichever
     * columns are still missing.
     */
    private fun addMidFieldsToChargerTable(db: SQLiteDatabase) {
        ChargerTable.INSTANCE.run {
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.MID_ENABLED, "INTEGER")
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.MID_SAFETY_MARGIN, "INTEGER")
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.MID_SAFETY_MARGIN_UNIT, "INTEGER")
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.MID_SERIAL_NUMBER, "TEXT")
        }
    }

    private fun addMidFieldsToSessionTable(db: SQLiteDatabase) {
        ChargerSessionTable.INSTANCE.run {
            db.addColumnToTable(ChargerSessionTable.TABLE_NAME, ChargerSessionTable.MID_ENERGY, "REAL")
            db.addColumnToTable(ChargerSessionTable.TABLE_NAME, ChargerSessionTable.NO_MID_ENERGY, "REAL")
        }
    }

    /**
     * On a charger table created by the < 6 step, all five OCPP columns already exist, so each of
     * these five statements fails on its own and is logged.
     */
    private fun addOCPPFieldsToChargerTable(db: SQLiteDatabase) {
        ChargerTable.INSTANCE.run {
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.OCPP_ENABLED, "INTEGER")
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.OCPP_CHARGER_POINT, "TEXT")
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.OCPP_CENTRAL_SYSTEM, "TEXT")
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.OCPP_PASSWORD, "TEXT")
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.OCPP_TLS_CERTIFICATE, "TEXT")
        }
    }

    private fun addContractChargingAvailableFieldToChargerTable(db: SQLiteDatabase) {
        ChargerTable.INSTANCE.run {
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.CONTRACT_CHARGING_AVAILABLE, "INTEGER")
        }
    }

    private fun addVersionFieldsToChargerTable(db: SQLiteDatabase) {
        ChargerTable.INSTANCE.run {
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.CURRENT_VERSION, "TEXT")
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.LATEST_VERSION, "TEXT")
            db.addColumnToTable(ChargerTable.TABLE_NAME, ChargerTable.UPDATE_AVAILABLE, "INTEGER")
        }
    }

    private fun addGreenEnergyFieldToSessionTable(db: SQLiteDatabase) {
        ChargerSessionTable.INSTANCE.run {
            db.addColumnToTable(ChargerSessionTable.TABLE_NAME, ChargerSessionTable.GREEN_ENERGY, "REAL")
        }
    }

    /**
     * CHARGER_ID is an INTEGER PRIMARY KEY, so the table holds at most one update timestamp per
     * charger id.
     */
    private fun createChargerSuggestedUpdateTable(db: SQLiteDatabase) {
        try {
            ChargerSuggestedUpdateTable.INSTANCE.run {
                db.createTable(
                    ChargerSuggestedUpdateTable.TABLE_NAME, true,
                    ChargerSuggestedUpdateTable.CHARGER_ID to INTEGER + PRIMARY_KEY,
                    ChargerSuggestedUpdateTable.UPDATE_TIMESTAMP to INTEGER
                )
            }
        } catch (e: SQLiteException) {
            // Only SQLiteException is caught here; any other exception escapes and stops onCreate
            // or onUpgrade.
            PrivorioLog.warning(e.cause.toString())
        }
    }

    /**
     * This column list is also the target state for the add*ToChargerTable migrations. A new
     * charger column has to be added both here and in a new upgrade step, or fresh installs and
     * upgraded databases end up with different schemas.
     */
    private fun createChargerTable(db: SQLiteDatabase) {
        try {
            ChargerTable.INSTANCE.run {
                db.createTable(
                    ChargerTable.TABLE_NAME, true,
                    ChargerTable.CHARGER_ID to INTEGER + PRIMARY_KEY,
                    ChargerTable.NAME to TEXT,
                    ChargerTable.CHARGER_GROUP_ID to INTEGER,
                    ChargerTable.COUNTRY_CODE to TEXT,
                    ChargerTable.STATE_CODE to TEXT,
                    ChargerTable.PART_NUMBER to TEXT,
                    ChargerTable.CHARGE_TYPE to TEXT,
                    ChargerTable.CONTRACT_CHARGING_AVAILABLE to INTEGER,
                    ChargerTable.CURRENT_MODE to INTEGER,
                    ChargerTable.MAX_CHARGING_CURRENT to INTEGER,
                    ChargerTable.MAX_AVAILABLE_CURRENT to INTEGER,
                    ChargerTable.ENERGY_PRICE to REAL,
                    ChargerTable.ENERGY_PRICE_CURRENCY to TEXT,
                    ChargerTable.MULTI_USER to INTEGER,
                    ChargerTable.AUTO_LOCK_ENABLED to INTEGER,
                    ChargerTable.AUTO_LOCK_TIME_IN_SECONDS to INTEGER,
                    ChargerTable.MID_ENABLED to INTEGER,
                    ChargerTable.MID_SAFETY_MARGIN to INTEGER,
                    ChargerTable.MID_SAFETY_MARGIN_UNIT to INTEGER,
                    ChargerTable.MID_SERIAL_NUMBER to TEXT,
                    ChargerTable.USER_PROFILE_ID to INTEGER,
                    ChargerTable.USER_PROFILE_NAME to TEXT,
                    ChargerTable.INTERNET_CONNECTION_TYPE to INTEGER,
                    ChargerTable.WIFI_SIGNAL to INTEGER,
                    ChargerTable.FIRMWARE_VERSION to TEXT,
                    ChargerTable.SOFTWARE_VERSION to TEXT,
                    ChargerTable.CURRENT_VERSION to TEXT,
                    ChargerTable.LATEST_VERSION to TEXT,
                    ChargerTable.UPDATE_AVAILABLE to INTEGER,
                    ChargerTable.IMAGE_URL to TEXT,
                    ChargerTable.PLAN to TEXT,
                    ChargerTable.OCPP_ENABLED to INTEGER,
                    ChargerTable.OCPP_CENTRAL_SYSTEM to TEXT,
                    ChargerTable.OCPP_CHARGER_POINT to TEXT,
                    ChargerTable.OCPP_PASSWORD to TEXT,
                    ChargerTable.OCPP_TLS_CERTIFICATE to TEXT
                )
            }
        } catch (e: SQLiteException) {
            PrivorioLog.warning(e.cause.toString())
        }
    }

    /**
     * Each charger id maps to a single row whose users are held together in one TEXT value.
     */
    private fun createChargerUsersTable(db: SQLiteDatabase) {
        try {
            ChargerUsersTable.INSTANCE.run {
                db.createTable(
                    ChargerUsersTable.TABLE_NAME, true,
                    ChargerUsersTable.CHARGER_ID to INTEGER + PRIMARY_KEY,
                    ChargerUsersTable.USERS to TEXT
                )
            }
        } catch (e: SQLiteException) {
            PrivorioLog.warning(e.cause.toString())
        }
    }

    /**
     * USER_ID is the primary key, so there is at most one row per user id, whatever charger it
     * names.
     */
    private fun createPublicChargeScheduleTable(db: SQLiteDatabase) {
        try {
            PublicChargeScheduleTable.INSTANCE.run {
                db.createTable(
                    PublicChargeScheduleTable.TABLE_NAME, true,
                    PublicChargeScheduleTable.USER_ID to INTEGER + PRIMARY_KEY,
                    PublicChargeScheduleTable.CHARGER_ID to INTEGER,
                    PublicChargeScheduleTable.PAYMENT_ID to INTEGER,
                    PublicChargeScheduleTable.START_TIME to INTEGER,
                    PublicChargeScheduleTable.END_TIME to INTEGER,
                    PublicChargeScheduleTable.SERVICE_TIME to INTEGER,
                    PublicChargeScheduleTable.COST to TEXT
                )
            }
        } catch (e: SQLiteException) {
            PrivorioLog.warning(e.cause.toString())
        }
    }

    /**
     * The row key is the pair of POSITION and CHARGER_ID, so one charger can hold many positions
     * but only one row per position. setPrimaryKey has to stay the last entry, because SQLite only
     * accepts table constraints after all column definitions.
     */
    private fun createScheduleTable(db: SQLiteDatabase) {
        try {
            ChargerScheduleTable.INSTANCE.run {
                db.createTable(
                    ChargerScheduleTable.TABLE_NAME, true,
                    ChargerScheduleTable.POSITION to INTEGER,
                    ChargerScheduleTable.CHARGER_ID to INTEGER,
                    ChargerScheduleTable.START_TIME to TEXT,
                    ChargerScheduleTable.END_TIME to TEXT,
                    ChargerScheduleTable.MONDAY to INTEGER,
                    ChargerScheduleTable.TUESDAY to INTEGER,
                    ChargerScheduleTable.WEDNESDAY to INTEGER,
                    ChargerScheduleTable.THURSDAY to INTEGER,
                    ChargerScheduleTable.FRIDAY to INTEGER,
                    ChargerScheduleTable.SATURDAY to INTEGER,
                    ChargerScheduleTable.SUNDAY to INTEGER,
                    ChargerScheduleTable.MAX_CURRENT to INTEGER,
                    ChargerScheduleTable.MAX_ENERGY to INTEGER,
                    ChargerScheduleTable.ENABLED to INTEGER,
                    setPrimaryKey(ChargerScheduleTable.POSITION, ChargerScheduleTable.CHARGER_ID)
                )
            }
        } catch (e: SQLiteException) {
            PrivorioLog.warning(e.cause.toString())
        }
    }

    /**
     * This definition already contains every column that the ChargerSessionTable migrations add.
     * It only takes effect on a fresh database or when the table is missing.
     */
    private fun createSessionTable(db: SQLiteDatabase) {
        try {
            ChargerSessionTable.INSTANCE.run {
                db.createTable(
                    ChargerSessionTable.TABLE_NAME, true,
                    ChargerSessionTable.ID to INTEGER + PRIMARY_KEY,
                    ChargerSessionTable.CHARGER_ID to INTEGER,
                    ChargerSessionTable.ENERGY to REAL,
                    ChargerSessionTable.START to INTEGER,
                    ChargerSessionTable.STOP to INTEGER,
                    ChargerSessionTable.USER_ID to INTEGER,
                    ChargerSessionTable.CHARGING_TIME to INTEGER,
                    ChargerSessionTable.PAYMENT_ID to TEXT,
                    ChargerSessionTable.DISCHARGED_ENERGY to REAL,
                    ChargerSessionTable.DISCHARGED_TIME to INTEGER,
                    ChargerSessionTable.MID_ENERGY to REAL,
                    ChargerSessionTable.NO_MID_ENERGY to REAL,
                    ChargerSessionTable.GREEN_ENERGY to REAL
                )
            }
        } catch (e: SQLiteException) {
            PrivorioLog.warning(e.cause.toString())
        }
    }

    /**
     * The SQL is built by string interpolation: tableName "t", column "c" and type "REAL" give
     * "ALTER TABLE t ADD COLUMN c REAL". Adding a column that already exists throws
     * SQLiteException, which is caught and only logged.
     */
    private fun SQLiteDatabase.addColumnToTable(
        tableName: String,
        column: String,
        type: String,
    ) {
        try {
            execSQL("ALTER TABLE $tableName ADD COLUMN $column $type")
        } catch (e: SQLiteException) {
            PrivorioLog.warning(e.cause.toString())
        }
    }

    // Composite primary key passed as a column entry with an empty name
    private fun setPrimaryKey(vararg columns: String) =
        "" to SqlType.create("PRIMARY KEY (${columns.joinToString(", ")})")

    /**
     * DB_VERSION must equal the highest step guarded in onUpgrade (15, matching the < 15 step).
     * Raising it without a matching step, or adding a step without raising it, leaves existing
     * databases without the new schema.
     */
    companion object {
        const val DB_VERSION = 15
        const val DB_NAME = "privorioSdk.db"
    }
}
