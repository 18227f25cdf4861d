/*
 * Read-only view of a charger's live status: charging metrics, current limits, several status
 * codes, lock and online flags, a user id and power sharing state.
 */
package com.privorio.sdk.charger.feature.status.data.entity;

import com.privorio.sdk.model.PrivorioChargerModel;

public interface StatusEntity {
    long chargingTime();

    float chargingAddedEnergy();

    float chargingAddedRange();

    float chargingPower();

    float chargingSpeed();

    float chargingCost();

    float greenEnergy();

    float gridEnergy();

    int batteryPercentage();

    int maxChargingCurrent();

    int maxAvailableCurrent();

    /**
     * Unlike every other accessor here, the minimum current depends on the charger model passed
     * in.
     */
    int minAvailableCurrent(PrivorioChargerModel chargerModel);

    int getStatus();

    int ocppStatus();

    int midStatus();

    boolean isLocked();

    boolean isOnline();

    long userId();

    int powerSharingStatus();
}
