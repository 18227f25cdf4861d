/*
 * Gson-mapped charger configuration returned by the cloud, on top of BaseResponse's error and
 * status. It covers naming and location, locking, MID metering, current limits, energy price,
 * sharing and gesture settings, user profile and plan, OCPP connection settings and software
 * version. Several on/off settings arrive as ints, and isLocked, isAutoLockEnabled,
 * isMidConfigEnabled and isMultiUser turn them into booleans by comparing with 1. The constructor
 * checks only ocppConfigMode for null, so callers must expect null from every other reference
 * getter. ChargerStatusResponse embeds an instance under config_data.
 */
package com.privorio.sdk.internal.api.response;

import com.google.gson.annotations.SerializedName;
import com.privorio.sdk.internal.api.response.entity.ChargerPlanEntity;
import com.privorio.sdk.internal.api.response.entity.ChargerUserProfileEntity;
import com.privorio.sdk.internal.api.response.entity.CountryEntity;
import com.privorio.sdk.internal.api.response.entity.CurrencyEntity;
import com.privorio.sdk.internal.api.response.entity.StateEntity;
import com.privorio.sdk.internal.cache.data.entity.ChargerVersionInfoEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ChargerConfigResponse extends BaseResponse {

    @SerializedName("name")
    private final String chargerName;

    /**
     * A boxed Long that may be null, so read it with a null check.
     */
    @SerializedName("group_id")
    private final Long chargerGroupId;

    @SerializedName("country")
    private final CountryEntity chargerCountry;

    @SerializedName("state")
    private final StateEntity chargerState;

    /**
     * Stored as an int; isLocked counts only 1 as locked, so 0, 2 or any other value reads as
     * unlocked.
     */
    @SerializedName("locked")
    private final int locked;

    /**
     * isAutoLockEnabled reads this with the same only-1-is-true rule. autoLockTime below is kept
     * as a raw number, with no unit conversion here.
     */
    @SerializedName("auto_lock")
    private final int autoLock;

    @SerializedName("auto_lock_time")
    private final int autoLockTime;

    /**
     * isMidConfigEnabled reads this flag and is true only for 1. The margin, unit and serial
     * number that follow are nullable, and no check ties them to this flag.
     */
    @SerializedName("mid_enabled")
    private final int midEnabled;

    @SerializedName("mid_margin")
    private final Integer midSafetyMargin;

    @SerializedName("mid_margin_unit")
    private final Integer midSafetyMarginUnit;

    @SerializedName("mid_serial_number")
    private final String midSerialNumber;

    /**
     * Both current limits are stored as received, with no check relating one to the other.
     */
    @SerializedName("max_charging_current")
    private final int maxChargingCurrent;

    @SerializedName("max_available_current")
    private final int maxAvailableCurrent;

    /**
     * The price is a float, and its currency is a separate entity under the currency key, so both
     * are needed to present a price.
     */
    @SerializedName("energy_price")
    private final float energyPrice;

    @SerializedName("currency")
    private final CurrencyEntity energyPriceCurrency;

    @SerializedName("dca_status")
    private final Integer dcaStatus;

    /**
     * The JSON key home_sharing is stored as powerBoost, so search by key, not by field name, when
     * tracing this value.
     */
    @SerializedName("home_sharing")
    private final int powerBoost;

    @SerializedName("gesture_status")
    private final int gestureStatus;

    @SerializedName("connection_type")
    private final Integer connectionType;

    /**
     * Nullable Integer; isMultiUser reads it as a boolean and treats null as false.
     */
    @SerializedName("multiuser")
    private final Integer isMultiUserCharger;

    /**
     * The charger_load_type key is stored as chargeType.
     */
    @SerializedName("charger_load_type")
    private final String chargeType;

    /**
     * Boxed Boolean, so it has three states: true, false and null.
     */
    @SerializedName("contract_charging_available")
    private final Boolean contractChargingAvailable;

    @SerializedName("profile")
    private final ChargerUserProfileEntity userProfile;

    @SerializedName("plan")
    private final ChargerPlanEntity plan;

    /**
     * ocppReady arrives as a String rather than as a flag.
     */
    @SerializedName("ocpp_ready")
    private final String ocppReady;

    @SerializedName("operation_mode")
    private final String ocppOperationMode;

    /**
     * The OCPP fields use generic keys such as address, type and password, which are mapped here
     * to ocpp-prefixed names.
     */
    @SerializedName("address")
    private final String ocppUrlAddress;

    /**
     * The only reference the constructor refuses as null.
     */
    @SerializedName("type")
    private final String ocppConfigMode;

    @SerializedName("password")
    private final String ocppPassword;

    /**
     * These keys are camelCase, unlike the snake_case keys above, and Gson matches them exactly,
     * case included.
     */
    @SerializedName("chargePointIdentity")
    private final String ocppChargePointIdentity;

    @SerializedName("sslCertificate")
    private final String ocppSslCertificate;

    /**
     * Primitive int, unlike the nullable Integer settings above.
     */
    @SerializedName("connectionStatus")
    private final int ocppConnectionStatus;

    /**
     * The software key maps to ChargerVersionInfoEntity, a type from the cache data package rather
     * than the response entity package.
     */
    @SerializedName("software")
    private final ChargerVersionInfoEntity versionInfo;

    /**
     * Arguments follow field order, and the last two, error and status, go to BaseResponse.
     */
    public ChargerConfigResponse(
            final String chargerName,
            final Long chargerGroupId,
            final CountryEntity chargerCountry,
            final StateEntity chargerState,
            final int locked,
            final int autoLock,
            final int autoLockTime,
            final int midEnabled,
            final Integer midSafetyMargin,
            final Integer midSafetyMarginUnit,
            final String midSerialNumber,
            final int maxChargingCurrent,
            final int maxAvailableCurrent,
            final float energyPrice,
            final CurrencyEntity energyPriceCurrency,
            final Integer dcaStatus,
            final int powerBoost,
            final int gestureStatus,
            final Integer connectionType,
            final Integer isMultiUserCharger,
            final String chargeType,
            final Boolean contractChargingAvailable,
            final ChargerUserProfileEntity userProfile,
            final ChargerPlanEntity plan,
            final String ocppReady,
            final String ocppOperationMode,
            final String ocppUrlAddress,
            final String ocppConfigMode,
            final String ocppPassword,
            final String ocppChargePointIdentity,
            final String ocppSslCertificate,
            final int ocppConnectionStatus,
            final ChargerVersionInfoEntity versionInfo,
            final boolean error,
            final int status
    ) {
        super(error, status);
        // This is the sole null check; every other reference, nested entities included, is stored
        // as given.
        Intrinsics.checkNotNullParameter(ocppConfigMode, "ocppConfigMode");
        this.chargerName = chargerName;
        this.chargerGroupId = chargerGroupId;
        this.chargerCountry = chargerCountry;
        this.chargerState = chargerState;
        this.locked = locked;
        this.autoLock = autoLock;
        this.autoLockTime = autoLockTime;
        this.midEnabled = midEnabled;
        this.midSafetyMargin = midSafetyMargin;
        this.midSafetyMarginUnit = midSafetyMarginUnit;
        this.midSerialNumber = midSerialNumber;
        this.maxChargingCurrent = maxChargingCurrent;
        this.maxAvailableCurrent = maxAvailableCurrent;
        this.energyPrice = energyPrice;
        this.energyPriceCurrency = energyPriceCurrency;
        this.dcaStatus = dcaStatus;
        this.powerBoost = powerBoost;
        this.gestureStatus = gestureStatus;
        this.connectionType = connectionType;
        this.isMultiUserCharger = isMultiUserCharger;
        this.chargeType = chargeType;
        this.contractChargingAvailable = contractChargingAvailable;
        this.userProfile = userProfile;
        this.plan = plan;
        this.ocppReady = ocppReady;
        this.ocppOperationMode = ocppOperationMode;
        this.ocppUrlAddress = ocppUrlAddress;
        this.ocppConfigMode = ocppConfigMode;
        this.ocppPassword = ocppPassword;
        this.ocppChargePointIdentity = ocppChargePointIdentity;
        this.ocppSslCertificate = ocppSslCertificate;
        this.ocppConnectionStatus = ocppConnectionStatus;
        this.versionInfo = versionInfo;
    }

    public final int getAutoLock() {
        return this.autoLock;
    }

    public final int getAutoLockTime() {
        return this.autoLockTime;
    }

    public final String getChargeType() {
        return this.chargeType;
    }

    public final CountryEntity getChargerCountry() {
        return this.chargerCountry;
    }

    public final Long getChargerGroupId() {
        return this.chargerGroupId;
    }

    public final String getChargerName() {
        return this.chargerName;
    }

    public final StateEntity getChargerState() {
        return this.chargerState;
    }

    public final Integer getConnectionType() {
        return this.connectionType;
    }

    public final Boolean getContractChargingAvailable() {
        return this.contractChargingAvailable;
    }

    public final Integer getDcaStatus() {
        return this.dcaStatus;
    }

    public final float getEnergyPrice() {
        return this.energyPrice;
    }

    public final CurrencyEntity getEnergyPriceCurrency() {
        return this.energyPriceCurrency;
    }

    public final int getGestureStatus() {
        return this.gestureStatus;
    }

    public final int getLocked() {
        return this.locked;
    }

    public final int getMaxAvailableCurrent() {
        return this.maxAvailableCurrent;
    }

    public final int getMaxChargingCurrent() {
        return this.maxChargingCurrent;
    }

    public final int getMidEnabled() {
        return this.midEnabled;
    }

    public final Integer getMidSafetyMargin() {
        return this.midSafetyMargin;
    }

    public final Integer getMidSafetyMarginUnit() {
        return this.midSafetyMarginUnit;
    }

    public final String getMidSerialNumber() {
        return this.midSerialNumber;
    }

    public final String getOcppChargePointIdentity() {
        return this.ocppChargePointIdentity;
    }

    public final String getOcppConfigMode() {
        return this.ocppConfigMode;
    }

    public final int getOcppConnectionStatus() {
        return this.ocppConnectionStatus;
    }

    public final String getOcppOperationMode() {
        return this.ocppOperationMode;
    }

    public final String getOcppPassword() {
        return this.ocppPassword;
    }

    public final String getOcppReady() {
        return this.ocppReady;
    }

    public final String getOcppSslCertificate() {
        return this.ocppSslCertificate;
    }

    public final String getOcppUrlAddress() {
        return this.ocppUrlAddress;
    }

    public final ChargerPlanEntity getPlan() {
        return this.plan;
    }

    public final int getPowerBoost() {
        return this.powerBoost;
    }

    public final ChargerUserProfileEntity getUserProfile() {
        return this.userProfile;
    }

    public final ChargerVersionInfoEntity getVersionInfo() {
        return this.versionInfo;
    }

    public final boolean isAutoLockEnabled() {
        return this.autoLock == 1;
    }

    public final boolean isLocked() {
        return this.locked == 1;
    }

    public final boolean isMidConfigEnabled() {
        return this.midEnabled == 1;
    }

    /**
     * The null check comes first because comparing the boxed Integer with 1 unboxes it, which
     * would throw on null. A null value and 2 both give false, and 1 gives true.
     */
    public final boolean isMultiUser() {
        return this.isMultiUserCharger != null && this.isMultiUserCharger == 1;
    }

    /**
     * Despite the is prefix, this returns the raw nullable Integer; use isMultiUser for a boolean.
     */
    public final Integer isMultiUserCharger() {
        return this.isMultiUserCharger;
    }
}
