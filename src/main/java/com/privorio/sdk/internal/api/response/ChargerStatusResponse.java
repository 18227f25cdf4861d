/*
 * Gson-mapped live status of a charger. It carries numeric readings such as power, speed, added
 * range and energy, time and cost, together with mode and sub-status codes, and nests the full
 * ChargerConfigResponse under config_data. Readings are stored exactly as received, with no unit
 * conversion or range check. The constructor insists only on configData. batteryPercentage and
 * greenEnergy are boxed so they can be null, while the other readings are primitives.
 */
package com.privorio.sdk.internal.api.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * [ChargerStatusResponse] is responsible for
 * Mapping the status fields of a charger.
 */
public final class ChargerStatusResponse extends BaseResponse {

    /**
     * status_id is kept apart from the inherited status field, which getStatus returns; read
     * getStatusId for this value.
     */
    @SerializedName("status_id")
    private final int statusId;

    @SerializedName("charging_power")
    private final float chargingPower;

    @SerializedName("charging_speed")
    private final float chargingSpeed;

    @SerializedName("added_range")
    private final float addedRange;

    @SerializedName("added_energy")
    private final float addedEnergy;

    /**
     * A long, unlike the float readings; its unit is whatever the server sends.
     */
    @SerializedName("charging_time")
    private final long chargingTime;

    @SerializedName("cost")
    private final float cost;

    @SerializedName("current_mode")
    private final int currentMode;

    /**
     * This is the same type as the standalone config response, so its is* helpers and its own null
     * rules apply to this nested copy.
     */
    @SerializedName("config_data")
    private final ChargerConfigResponse configData;

    /**
     * Primitive long, unlike the boxed battery and green-energy values below.
     */
    @SerializedName("user_id")
    private final long userId;

    @SerializedName("power_sharing_status")
    private final int powerSharingStatus;

    @SerializedName("mid_status")
    private final int midStatus;

    @SerializedName("ocpp_status")
    private final int ocppStatus;

    /**
     * The state_of_charge key is stored as batteryPercentage and may be null.
     */
    @SerializedName("state_of_charge")
    private final Integer batteryPercentage;

    @SerializedName("added_green_energy")
    private final Float greenEnergy;

    /**
     * Only configData is checked for null; the last two arguments go to BaseResponse.
     */
    public ChargerStatusResponse(final int statusId, final float chargingPower, final float chargingSpeed, final float addedRange, final float addedEnergy, final long chargingTime, final float cost, final int currentMode, final ChargerConfigResponse configData, final long userId, final int powerSharingStatus, final int midStatus, final int ocppStatus, final Integer batteryPercentage, final Float greenEnergy, final boolean error, final int status) {
        super(error, status);
        Intrinsics.checkNotNullParameter(configData, "configData");

        this.statusId = statusId;
        this.chargingPower = chargingPower;
        this.chargingSpeed = chargingSpeed;
        this.addedRange = addedRange;
        this.addedEnergy = addedEnergy;
        this.chargingTime = chargingTime;
        this.cost = cost;
        this.currentMode = currentMode;
        this.configData = configData;
        this.userId = userId;
        this.powerSharingStatus = powerSharingStatus;
        this.midStatus = midStatus;
        this.ocppStatus = ocppStatus;
        this.batteryPercentage = batteryPercentage;
        this.greenEnergy = greenEnergy;
    }

    public final float getAddedEnergy() {
        return this.addedEnergy;
    }

    public final float getAddedRange() {
        return this.addedRange;
    }

    public final Integer getBatteryPercentage() {
        return this.batteryPercentage;
    }

    public final float getChargingPower() {
        return this.chargingPower;
    }

    public final float getChargingSpeed() {
        return this.chargingSpeed;
    }

    public final long getChargingTime() {
        return this.chargingTime;
    }

    public final ChargerConfigResponse getConfigData() {
        return this.configData;
    }

    public final float getCost() {
        return this.cost;
    }

    public final int getCurrentMode() {
        return this.currentMode;
    }

    public final Float getGreenEnergy() {
        return this.greenEnergy;
    }

    public final int getMidStatus() {
        return this.midStatus;
    }

    public final int getOcppStatus() {
        return this.ocppStatus;
    }

    public final int getPowerSharingStatus() {
        return this.powerSharingStatus;
    }

    public final int getStatusId() {
        return this.statusId;
    }

    public final long getUserId() {
        return this.userId;
    }
}
