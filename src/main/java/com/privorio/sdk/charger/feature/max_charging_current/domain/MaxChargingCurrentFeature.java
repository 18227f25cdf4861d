package com.privorio.sdk.charger.feature.max_charging_current.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ChargingCurrentRange;

/**
 * Contract responsible of manage MaxChargingCurrent
 */
public interface MaxChargingCurrentFeature {

    /**
     * Callers should check availability before setting the current; the result is delivered
     * through the callback.
     */
    void isMaxChargingFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    /**
     * Sets the maximum charging current.
     *
     * @param current the maximum charging current
     * @param response receives the result of the command
     */
    void setMaxChargingCurrent(int current, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    /**
     * Returns the ranges of the charging current.
     */
    List<ChargingCurrentRange> getChargingCurrentRange();

}
