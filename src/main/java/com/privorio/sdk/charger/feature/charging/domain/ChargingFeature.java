package com.privorio.sdk.charger.feature.charging.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * To manage the charging process
 *
 * How to use:
 * 1. Get a [PrivorioError] if the current install base doesn't have this feature available and keep a reference to that error
 * 2. To start charging in the connected charger: [startCharging]
 * 3. To stop charging in the connected charger: [stopCharging]
 */
public interface ChargingFeature {
    /**
     * Method to check if the feature related to Charging is available for the user installbase or not.
     *
     * @param callback returns if this feature is available for the user installbase or not.
     */
    void isChargingFeatureAvailable(@NotNull Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> callback);

    /**
     * Method to start charging in the connected charger
     *
     * @param callback It returns if the charger has started the charging process or some error has occurred
     */
    void startCharging(@NotNull Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> callback);

    /**
     * Method to stop charging in the connected charger
     *
     * @param callback It returns if the charger has stopped the charging process or some error has occurred
     */
    void stopCharging(@NotNull Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> callback);
}
