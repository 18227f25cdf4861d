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

internal class PrivorioSdkDbHelper(context: Context) :
    ManagedSQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    /**
     * A fresh install builds every table with its full column list, so none of the onUpgrade
     * column additions are needed here. Any column added in onUpgrade must also appear in the
     * matching create function, or new installs will lack it.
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
     * Each block runs when oldVersion is below its number, so a device several versions behind
     * replays every later step in order. A jump from 1 to 15 runs all blocks, and one from 14 to
     * 15 only adds the green energy column. New schema changes belong in a new block guarded by
     * the new DB_VERSION.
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
        // Versions 4 to 5 have no block, so an upgrade from 5 starts here.
        if (oldVersion < 6) {
            createPublicChargeScheduleTable(db)
            createChargerTable(db)
        }
        if (oldVersion < 7) {
            addCountryColumnsToChargerTable(db)
        }
        if (oldVersion < 8) {
            // This table was already created in the block for versions below 6. The repeat relies
            // on createTable being passed true, which skips a table that already exists.
            createPublicChargeScheduleTable(db)
        }
        if (oldVersion < 9) {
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

    private fun addChargingTimeColumnToChargerSessionTable(db: SQLiteDatabase) {
        ChargerSessionTable.run {
            db.addColumnToTable(TABLE_NAME, CHARGING_TIME, "INTEGER")
        }
    }

    private fun addPaymentIdColumnToChargerSessionTable(db: SQLiteDatabase) {
        ChargerSessionTable.run {
            db.addColumnToTable(TABLE_NAME, ORDER_ID, "TEXT")
        }
    }

    private fun addDischargedEnergyColumnToChargerSessionTable(db: SQLiteDatabase) {
        ChargerSessionTable.run {
            db.addColumnToTable(TABLE_NAME, DISCHARGED_ENERGY, "REAL")
        }
    }

    private fun addDischargedTimeColumnToChargerSessionTable(db: SQLiteDatabase) {
        ChargerSessionTable.run {
            db.addColumnToTable(TABLE_NAME, DISCHARGED_TIME, "REAL")
        }
    }

    private fun addCountryColumnsToChargerTable(db: SQLiteDatabase) {
        ChargerTable.run {
            db.addColumnToTable(TABLE_NAME, COUNTRY_CODE, "TEXT")
            db.addColumnToTable(TABLE_NAME, STATE_CODE, "TEXT")
        }
    }

    private fun addCostToPublicChargeScheduleTable(db: SQLiteDatabase) {
        PublicChargeScheduleTable.run {
            db.addColumnToTable(TABLE_NAME, COST, "TEXT")
        }
    }

    private fun addGroupToChargerTable(db: SQLiteDatabase) {
        ChargerTable.run {
            db.addColumnToTable(TABLE_NAME, CHARGER_GROUP_ID, "INTEGER")
        }
    }

    private fun addMidFieldsToChargerTable(db: SQLiteDatabase) {
        ChargerTable.run {
            db.addColumnToTable(TABLE_NAME, MID_ENABLED, "INTEGER")
            db.addColumnToTable(TABLE_NAME, MID_SAFETY_MARGIN, "INTEGER")
            db.addColumnToTable(TABLE_NAME, MID_SAFETY_MARGIN_UNIT, "INTEGER")
            db.addColumnToTable(TABLE_NAME, MID_SERIAL_NUMBER, "TEXT")
        }
    }

    private fun addMidFieldsToSessionTable(db: SQLiteDatabase) {
        ChargerSessionTable.run {
            db.addColumnToTable(TABLE_NAME, MID_ENERGY, "REAL")
            db.addColumnToTable(TABLE_NAME, NO_MID_ENERGY, "REAL")
        }
    }

    private fun addOCPPFieldsToChargerTable(db: SQLiteDatabase) {
        ChargerTable.run {
            db.addColumnToTable(TABLE_NAME, OCPP_ENABLED, "INTEGER")
            db.addColumnToTable(TABLE_NAME, OCPP_CHARGER_POINT, "TEXT")
            db.addColumnToTable(TABLE_NAME, OCPP_CENTRAL_SYSTEM, "TEXT")
            db.addColumnToTable(TABLE_NAME, OCPP_PASSWORD, "TEXT")
            db.addColumnToTable(TABLE_NAME, OCPP_TLS_CERTIFICATE, "TEXT")
        }
    }

    private fun addContractChargingAvailableFieldToChargerTable(db: SQLiteDatabase) {
        ChargerTable.run {
            db.addColumnToTable(TABLE_NAME, CONTRACT_CHARGING_AVAILABLE, "INTEGER")
        }
    }

    private fun addVersionFieldsToChargerTable(db: SQLiteDatabase) {
        ChargerTable.run {
            db.addColumnToTable(TABLE_NAME, CURRENT_VERSION, "TEXT")
            db.addColumnToTable(TABLE_NAME, LATEST_VERSION, "TEXT")
            db.addColumnToTable(TABLE_NAME, UPDATE_AVAILABLE, "INTEGER")
        }
    }

    private fun addGreenEnergyFieldToSessionTable(db: SQLiteDatabase) {
        ChargerSessionTable.run {
            db.addColumnToTable(TABLE_NAME, GREEN_ENERGY, "REAL")
        }
    }

    /**
     * The true flag makes creation conditional on the table being absent, so this is also safe to
     * call from onUpgrade. An SQLiteException is logged instead of being thrown.
     */
    private fun createChargerSuggestedUpdateTable(db: SQLiteDatabase) {
        try {
            ChargerSuggestedUpdateTable.run {
                db.createTable(
                    TABLE_NAME, true,
                    CHARGER_ID to INTEGER + PRIMARY_KEY,
                    UPDATE_TIMESTAMP to INTEGER
                )
            }
        } catch (e: SQLiteException) {
            PrivorioLog.warning(e.cause.toString())
        }
    }

    /**
     * This is created in full only on versions below 6. Steps from 7 on then try to ALTER in
     * columns this list already has. Those ALTERs fail on the duplicate column and are swallowed
     * by addColumnToTable.
     */
    private fun createChargerTable(db: SQLiteDatabase) {
        try {
            ChargerTable.run {
                db.createTable(
                    TABLE_NAME, true,
                    CHARGER_ID to INTEGER + PRIMARY_KEY,
                    NAME to TEXT,
                    CHARGER_GROUP_ID to INTEGER,
                    COUNTRY_CODE to TEXT,
                    STATE_CODE to TEXT,
                    PART_NUMBER to TEXT,
                    CHARGE_TYPE to TEXT,
                    CONTRACT_CHARGING_AVAILABLE to INTEGER,
                    CURRENT_MODE to INTEGER,
                    MAX_CHARGING_CURRENT to INTEGER,
                    MAX_AVAILABLE_CURRENT to INTEGER,
                    ENERGY_PRICE to REAL,
                    ENERGY_PRICE_CURRENCY to TEXT,
                    IS_MULTI_USER_CHARGER to INTEGER,
                    AUTO_LOCK_ENABLED to INTEGER,
                    AUTO_LOCK_TIME to INTEGER,
                    MID_ENABLED to INTEGER,
                    MID_SAFETY_MARGIN to INTEGER,
                    MID_SAFETY_MARGIN_UNIT to INTEGER,
                    MID_SERIAL_NUMBER to TEXT,
                    USER_PROFILE_ID to INTEGER,
                    USER_PROFILE_NAME to TEXT,
                    INTERNET_CONNECTION_TYPE to INTEGER,
                    WIFI_SIGNAL to INTEGER,
                    FIRMWARE_VERSION to TEXT,
                    SOFTWARE_VERSION to TEXT,
                    CURRENT_VERSION to TEXT,
                    LATEST_VERSION to TEXT,
                    UPDATE_AVAILABLE to INTEGER,
                    IMAGE_URL to TEXT,
                    PLAN to TEXT,
                    OCPP_ENABLED to INTEGER,
                    OCPP_CENTRAL_SYSTEM to TEXT,
                    OCPP_CHARGER_POINT to TEXT,
                    OCPP_PASSWORD to TEXT,
                    OCPP_TLS_CERTIFICATE to TEXT
                )
            }
        } catch (e: SQLiteException) {
            PrivorioLog.warning(e.cause.toString())
        }
    }

    private fun createChargerUsersTable(db: SQLiteDatabase) {
        try {
            ChargerUserTable.run {
                db.createTable(
                    TABLE_NAME, true,
                    CHARGER_ID to INTEGER + PRIMARY_KEY,
                    USERS to TEXT
                )
            }
        } catch (e: SQLiteException) {
            PrivorioLog.warning(e.cause.toString())
        }
    }

    /**
     * USER_ID is the sole primary key, so a second row for the same user replaces or conflicts
     * with the first instead of adding a row.
     */
    private fun createPublicChargeScheduleTable(db: SQLiteDatabase) {
        try {
            PublicChargeScheduleTable.run {
                db.createTable(
                    TABLE_NAME, true,
                    USER_ID to INTEGER + PRIMARY_KEY,
                    CHARGER_ID to INTEGER,
                    PAYMENT_ID to INTEGER,
                    START_TIME to INTEGER,
                    END_TIME to INTEGER,
                    SERVICE_TIME to INTEGER,
                    COST to TEXT
                )
            }
        } catch (e: SQLiteException) {
            PrivorioLog.warning(e.cause.toString())
        }
    }

    /**
     * No column is marked PRIMARY_KEY, so the key is set by setPrimaryKey at the end of the list.
     * Each (POSITION, CHARGER_ID) pair may appear only once.
     */
    private fun createScheduleTable(db: SQLiteDatabase) {
        try {
            ChargerScheduleTable.run {
                db.createTable(
                    TABLE_NAME, true,
                    POSITION to INTEGER,
                    CHARGER_ID to INTEGER,
                    START_TIME to TEXT,
                    END_TIME to TEXT,
                    MONDAY to INTEGER,
                    TUESDAY to INTEGER,
                    WEDNESDAY to INTEGER,
                    THURSDAY to INTEGER,
                    FRIDAY to INTEGER,
                    SATURDAY to INTEGER,
                    SUNDAY to INTEGER,
                    MAX_CURRENT to INTEGER,
                    MAX_ENERGY to INTEGER,
                    ENABLED to INTEGER,
                    setPrimaryKey(POSITION, CHARGER_ID)
                )
            }
        } catch (e: SQLiteException) {
            PrivorioLog.warning(e.cause.toString())
        }
    }

    /**
     * DISCHARGED_TIME is INTEGER here but is added as REAL in onUpgrade. Its declared affinity
     * therefore depends on whether the install was fresh or upgraded.
     */
    private fun createSessionTable(db: SQLiteDatabase) {
        try {
            ChargerSessionTable.run {
                db.createTable(
                    TABLE_NAME, true,
                    ID to INTEGER + PRIMARY_KEY,
                    CHARGER_ID to INTEGER,
                    ENERGY to REAL,
                    START to INTEGER,
                    STOP to INTEGER,
                    USER_ID to INTEGER,
                    CHARGING_TIME to INTEGER,
                    ORDER_ID to TEXT,
                    DISCHARGED_ENERGY to REAL,
                    DISCHARGED_TIME to INTEGER,
                    MID_ENERGY to REAL,
                    NO_MID_ENERGY to REAL,
                    GREEN_ENERGY to REAL
                )
            }
        } catch (e: SQLiteException) {
            PrivorioLog.warning(e.cause.toString())
        }
    }

    /**
     * Failures are logged and swallowed, so re-adding an existing column, as can happen when a
     * later create already included it, does not abort the whole upgrade. A failed ALTER leaves
     * the column missing without stopping the upgrade.
     */
    private fun SQLiteDatabase.addColumnToTable(
        tableName: String,
        column: String,
        type: String,
    ) {
        try {
            execSQL("ALTER TABLE $tableName ADD COLUMN $column $type")
        } catch (e: SQLiteException) {
            // e.cause may be null, in which case the log reads "null" rather than the message of
            // the exception itself.
            PrivorioLog.warning(e.cause.toString())
        }
    }

    // Composite primary key passed as a column entry with an empty name
    private fun setPrimaryKey(vararg columns: String) =
        "" to SqlType.create("PRIMARY KEY (${columns.joinToString(", ")})")

    companion object {
        // Raise this together with a new oldVersion block in onUpgrade. Otherwise existing
        // installs never receive the change.
        const val DB_VERSION = 15
        const val DB_NAME = "privorioSdk.db"
    }
}
