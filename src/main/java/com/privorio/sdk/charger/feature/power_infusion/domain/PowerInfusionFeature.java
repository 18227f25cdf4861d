/*
 * App-level power infusion API: methods take no charger id and use PrivorioError, so the
 * implementation picks the charger and converts its errors.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain;

import com.privorio.sdk.model.PrivorioPowerInfusion;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PowerInfusionFeature {

    /**
     * The check reports through a Unit result, so it tells only success or failure.
     */
    void isPowerInfusionFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);
    void getPowerInfusion(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioPowerInfusion>, Unit> response);
    void setPowerInfusion(PrivorioPowerInfusion privorioPowerInfusion, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);
    /**
     * This check is separate from the feature check and also gives only success or failure.
     */
    void isSafetyDischargeAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);
}
