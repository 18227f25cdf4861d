/*
 * Caches charger records in one SQLite table, one row per charger, and rebuilds them as
 * ChargerEntity objects. Every operation runs inside dbHelper.use, which supplies the database for
 * that call. saveCharger flattens an entity into column pairs: enums become their type values, and
 * the currency and plan objects become strings through the imported Gson toString extension.
 * getCharger reverses that mapping, casting each raw column value, comparing flags with 1L and
 * parsing the two JSON columns back with Gson. clear empties the table, so the next read returns
 * whatever getCharger's parseOpt yields for no rows.
 */
package com.privorio.sdk.internal.cache.data.datasource

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privorio.sdk.internal.cache.data.entity.ChargerEntity
import com.privorio.sdk.internal.cache.data.sqliteDb.PrivorioSdkDbHelper
import com.privorio.sdk.internal.common.extension.toString
import com.privorio.sdk.model.PrivorioChargeType
import com.privorio.sdk.model.PrivorioChargerCurrentPhase
import com.privorio.sdk.model.PrivorioChargerPlan
import com.privorio.sdk.model.PrivorioCurrency
import com.privorio.sdk.model.PrivorioInternetConnectionType
import com.privorio.wallboxutils.extensions.clear
import com.privorio.wallboxutils.extensions.parseOpt
import com.privorio.wallboxutils.logger.PrivorioLog
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.select

/**
 * Implements CacheChargerDataSource on top of PrivorioSdkDbHelper, holding no state of its own
 * beyond the helper.
 */
internal class SqliteChargerDataSource(
    private val dbHelper: PrivorioSdkDbHelper
): CacheChargerDataSource {
    /**
     * Deletes every row of the Charger table through the wallboxutils clear extension, inside the
     * same use block as the other operations.
     */
    override fun clear() = dbHelper.use { clear(tableName = TABLE_NAME) }


    /**
     * Looks up one charger by id; the nullable result comes from parseOpt, and the lambda below
     * turns the row's column map into an entity.
     */
    override fun getCharger(chargerId: Long): ChargerEntity? = dbHelper.use {
        // The id is a Long, so interpolating it into the where clause yields a plain numeric
        // comparison, for example charger_id = 42.
        select(TABLE_NAME)
            .where("charger_id = $chargerId")
            .parseOpt { obj ->
                ChargerEntity(
                    chargerId = obj[COL_CHARGER_ID] as Long,
                    name = obj[COL_NAME] as String?,
                    chargerGroupId = obj[COL_CHARGER_GROUP_ID] as Long?,
                    countryCode = obj[COL_COUNTRY_CODE] as String?,
                    stateCode = obj[COL_STATE_CODE] as String?,
                    partNumber = obj[COL_PART_NUMBER] as String,
                    chargeType = PrivorioChargeType.get(obj[COL_CHARGE_TYPE] as String?) ?: PrivorioChargeType.PRIVATE,
                    contractChargingAvailable = obj[COL_CONTRACT_CHARGING_AVAILABLE] == 1L,
                    currentPhase = PrivorioChargerCurrentPhase.get((obj[COL_CURRENT_MODE] as Long?)?.toInt()),
                    maxChargingCurrent = (obj[COL_MAX_CHARGING_CURRENT] as Long?)?.toInt(),
                    maxAvailableCurrent = (obj[COL_MAX_AVAILABLE_CURRENT] as Long?)?.toInt(),
                    energyPrice = (obj[COL_ENERGY_PRICE] as Double).toFloat(),
                    energyPriceCurrency = (obj[COL_ENERGY_PRICE_CURRENCY] as String? ?: "").let { currencyInString ->
                        try {
                            // The anonymous TypeToken subclass captures PrivorioCurrency as the
                            // target type for Gson; a missing column was replaced with an empty
                            // string just above.
                            val currencyType = object : TypeToken<PrivorioCurrency>() {}.type
                            Gson().fromJson<PrivorioCurrency>(currencyInString, currencyType)
                        } catch (e: Exception) {
                            // Any parse failure is logged as a warning and the currency becomes
                            // null, so a bad stored value never aborts the whole read.
                            PrivorioLog.warning(e.cause.toString())
                            null
                        }
                    },
                    isMultiUserCharger = obj[COL_IS_MULTI_USER_CHARGER] == 1L,
                    autoLockEnabled = obj[COL_AUTO_LOCK_ENABLED] == 1L,
                    autoLockTimeInSeconds = (obj[COL_AUTO_LOCK_TIME] as Long).toInt(),
                    midEnabled = obj[COL_MID_ENABLED] == 1L,
                    midSerialNumber = obj[COL_MID_SERIAL_NUMBER] as String? ?: "",
                    midSafetyMargin = (obj[COL_MID_SAFETY_MARGIN] as Long?)?.toInt() ?: 0,
                    midSafetyMarginUnit = (obj[COL_MID_SAFETY_MARGIN_UNIT] as Long?)?.toInt() ?: 0,
                    userProfileId = obj[COL_USER_PROFILE_ID] as Long,
                    userProfileName = obj[COL_USER_PROFILE_NAME] as String,
                    internetConnectionType = PrivorioInternetConnectionType.get((obj[COL_INTERNET_CONNECTION_TYPE] as Long?)?.toInt()),
                    wifiSignal = (obj[COL_WIFI_SIGNAL] as Long).toInt(),
                    firmwareVersion = obj[COL_FIRMWARE_VERSION] as String? ?: "",
                    softwareVersion = obj[COL_SOFTWARE_VERSION] as String? ?: "",
                    currentVersion = obj[COL_CURRENT_VERSION] as String? ?: "",
                    latestVersion = obj[COL_LATEST_VERSION] as String? ?: "",
                    updateAvailable = obj[COL_UPDATE_AVAILABLE] == 1L,
                    imageUrl = obj[COL_IMAGE_URL] as String,
                    plan = (obj[COL_PLAN] as String? ?: "").let { chargerPlanInString ->
                        try {
                            // Same pattern as the currency column: a missing plan becomes an empty
                            // string before parsing, and the TypeToken supplies
                            // PrivorioChargerPlan as the target type.
                            val planType = object : TypeToken<PrivorioChargerPlan>() {}.type
                            Gson().fromJson<PrivorioChargerPlan>(chargerPlanInString, planType)
                        } catch (e: Exception) {
                            // A plan that fails to parse is logged and read as null, while the
                            // rest of the entity is still built.
                            PrivorioLog.warning(e.cause.toString())
                            null
                        }
                    },
                    ocppEnabled = obj[COL_OCPP_ENABLED] == 1L,
                    ocppCentralSystem = obj[COL_OCPP_CENTRAL_SYSTEM] as String? ?: "",
                    ocppChargerPoint = obj[COL_OCPP_CHARGER_POINT] as String? ?: "",
                    ocppPassword = obj[COL_OCPP_PASSWORD] as String? ?: "",
                    ocppTlsCertificate = obj[COL_OCPP_TLS_CERTIFICATE] as String? ?: ""
                )
            }
    }

    /**
     * Writes every entity field as one row with insert rather than an update. Nullable fields such
     * as name, chargerGroupId or plan are passed through as null. Booleans are stored as integers,
     * which getCharger reads back by comparing with 1L, so any stored value other than 1 reads as
     * false. Enum fields are stored as their type value, which getCharger resolves again through
     * the enums' get methods. For example, a null currentPhase stores null and is read back
     * through PrivorioChargerCurrentPhase.get(null).
     */
    override fun saveCharger(charger: ChargerEntity) {
        dbHelper.use {
            // Columns not named in this call are left to the table's own defaults, so each field
            // added to ChargerEntity needs a pair here and a matching read in getCharger.
            insert(
                TABLE_NAME,
                COL_CHARGER_ID to charger.chargerId,
                COL_NAME to charger.name,
                COL_CHARGER_GROUP_ID to charger.chargerGroupId,
                COL_COUNTRY_CODE to charger.countryCode,
                COL_STATE_CODE to charger.stateCode,
                COL_PART_NUMBER to charger.partNumber,
                COL_CHARGE_TYPE to charger.chargeType.type,
                COL_CONTRACT_CHARGING_AVAILABLE to charger.contractChargingAvailable,
                COL_CURRENT_MODE to charger.currentPhase?.type,
                COL_MAX_CHARGING_CURRENT to charger.maxChargingCurrent,
                COL_MAX_AVAILABLE_CURRENT to charger.maxAvailableCurrent,
                COL_ENERGY_PRICE to charger.energyPrice,
                COL_ENERGY_PRICE_CURRENCY to charger.energyPriceCurrency?.let { Gson().toString(it) },
                COL_IS_MULTI_USER_CHARGER to charger.isMultiUserCharger,
                COL_AUTO_LOCK_ENABLED to charger.autoLockEnabled,
                COL_AUTO_LOCK_TIME to charger.autoLockTimeInSeconds,
                COL_MID_ENABLED to charger.midEnabled,
                COL_MID_SERIAL_NUMBER to charger.midSerialNumber,
                COL_MID_SAFETY_MARGIN to charger.midSafetyMargin,
                COL_MID_SAFETY_MARGIN_UNIT to charger.midSafetyMarginUnit,
                COL_USER_PROFILE_ID to charger.userProfileId,
                COL_USER_PROFILE_NAME to charger.userProfileName,
                COL_INTERNET_CONNECTION_TYPE to charger.internetConnectionType?.type,
                COL_WIFI_SIGNAL to charger.wifiSignal,
                COL_FIRMWARE_VERSION to charger.firmwareVersion,
                COL_SOFTWARE_VERSION to charger.softwareVersion,
                COL_CURRENT_VERSION to charger.currentVersion,
                COL_LATEST_VERSION to charger.latestVersion,
                COL_UPDATE_AVAILABLE to charger.updateAvailable,
                COL_IMAGE_URL to charger.imageUrl,
                COL_PLAN to charger.plan?.let { Gson().toString(it) },
                COL_OCPP_ENABLED to charger.ocppEnabled,
                COL_OCPP_CENTRAL_SYSTEM to charger.ocppCentralSystem,
                COL_OCPP_CHARGER_POINT to charger.ocppChargerPoint,
                COL_OCPP_PASSWORD to charger.ocppPassword,
                COL_OCPP_CHARGER_POINT to charger.ocppChargerPoint,
                COL_OCPP_TLS_CERTIFICATE to charger.ocppTlsCertificate
            )
        }
    }

    /**
     * Holds the table and column names shared by getCharger and saveCharger, so renaming a
     * constant changes both paths at once.
     */
    private companion object {
        const val TABLE_NAME = "Charger"

        const val COL_CHARGER_ID = "charger_id"
        const val COL_NAME = "name"
        const val COL_CHARGER_GROUP_ID = "charger_group_id"
        const val COL_COUNTRY_CODE = "country_code"
        const val COL_STATE_CODE = "state_code"
        const val COL_PART_NUMBER = "part_number"
        const val COL_CHARGE_TYPE = "charge_type"
        const val COL_CONTRACT_CHARGING_AVAILABLE = "contract_charging_available"
        /**
         * Holds the currentPhase type value, despite the column's name.
         */
        const val COL_CURRENT_MODE = "current_mode"
        const val COL_MAX_CHARGING_CURRENT = "max_charging_current"
        const val COL_MAX_AVAILABLE_CURRENT = "max_available_current"
        /**
         * Read back as a Double and narrowed to Float. A null here makes the non-null cast in
         * getCharger throw.
         */
        const val COL_ENERGY_PRICE = "energy_price"
        const val COL_ENERGY_PRICE_CURRENCY = "energy_price_currency"
        const val COL_IS_MULTI_USER_CHARGER = "is_multi_user_charger"
        const val COL_AUTO_LOCK_ENABLED = "auto_lock_enabled"
        /**
         * Stores autoLockTimeInSeconds and is read with a non-null Long cast, so the row must
         * always carry a value.
         */
        const val COL_AUTO_LOCK_TIME = "auto_lock_time"
        const val COL_MID_ENABLED = "mid_enabled"
        const val COL_MID_SERIAL_NUMBER = "mid_serial_number"
        const val COL_MID_SAFETY_MARGIN = "mid_safety_margin"
        /**
         * Read back with a default of 0 when null, the same as mid_safety_margin.
         */
        const val COL_MID_SAFETY_MARGIN_UNIT = "mid_safety_margin_unit"
        const val COL_USER_PROFILE_ID = "user_profile_id"
        const val COL_USER_PROFILE_NAME = "user_profile_name"
        const val COL_INTERNET_CONNECTION_TYPE = "internet_connection_type"
        /**
         * Read with a non-null Long cast and narrowed to Int, so a stored null would make the read
         * throw.
         */
        const val COL_WIFI_SIGNAL = "wifi_signal"
        const val COL_FIRMWARE_VERSION = "firmware_version"
        const val COL_SOFTWARE_VERSION = "software_version"
        const val COL_CURRENT_VERSION = "current_version"
        const val COL_LATEST_VERSION = "latest_version"
        const val COL_UPDATE_AVAILABLE = "update_available"
        /**
         * Read with a non-null String cast, unlike the version columns above it, which fall back
         * to an empty string.
         */
        const val COL_IMAGE_URL = "image_url"
        /**
         * Stores the plan as a string written through the Gson extension and parsed back into
         * PrivorioChargerPlan on read.
         */
        const val COL_PLAN = "plan"
        const val COL_OCPP_ENABLED = "ocpp_enabled"
        const val COL_OCPP_CENTRAL_SYSTEM = "ocpp_central_system"
        const val COL_OCPP_CHARGER_POINT = "ocpp_charger_point"
        const val COL_OCPP_PASSWORD = "ocpp_password"
        /**
         * Like the other OCPP text columns, a null value here reads back as an empty string.
         */
        const val COL_OCPP_TLS_CERTIFICATE = "ocpp_tls_certificate"
    }
}
