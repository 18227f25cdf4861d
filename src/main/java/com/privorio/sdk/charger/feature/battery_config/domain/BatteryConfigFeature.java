package com.privorio.sdk.charger.feature.battery_config.domain;

import com.privorio.sdk.model.PrivorioBatteryConfig;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * To get and set values related to battery
 *
 * How to use:
 * 1. Get a [PrivorioError] if the current install base doesn't have this feature available and keep a reference to that error
 * 2. To change the current battery configurations please use the [PrivorioBatteryConfig] object
 * 3. To set the current battery configurations please use: [setBatteryConfig]
 */
public interface BatteryConfigFeature {
    /**
     * Method to check if the feature related to BatteryCharging.
     *
     * @param callback returns if this feature is available for the user installbase or not.
     */
    void isBatteryConfigFeatureAvailable(@NotNull Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> callback);

    /**
     * Method to get the battery configurations
     *
     * @param callback It returns when the configurations are obtained or if some error has occurred
     */
    void getBatteryConfig(@NotNull Function1<? super PrivorioResult<? extends PrivorioError, PrivorioBatteryConfig>, Unit> callback);

    /**
     * Method to update and set new battery configurations
     *
     * @param batteryConfig Reference of battery config to be set
     * @param callback It returns if configurations were successful
     */
    void setBatteryConfig(@NotNull PrivorioBatteryConfig batteryConfig, @NotNull Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> callback);
}
