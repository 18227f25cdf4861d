package com.privorio.sdk.charger.feature.power_boost.domain;

import com.privorio.sdk.model.PrivorioPowerBoost;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * App-facing power boost API; it uses PrivorioError and no charger id, so the charger is chosen by
 * the implementation.
 */
public interface PowerBoostFeature {

    void getPowerBoost(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioPowerBoost>, Unit> response);

    /**
     * Availability is a Unit success or an error, not a Boolean.
     */
    void isPowerBoostFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    void setPowerBoost(PrivorioPowerBoost privorioPowerBoost, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);
}
