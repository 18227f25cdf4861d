/*
 * App-facing eco smart contract that takes no charger id, so the charger is implied by the
 * implementing object. Results carry a public PrivorioError rather than the internal
 * SdkInternalError, and the write reports Unit instead of the data layer's Boolean.
 */
package com.privorio.sdk.charger.feature.eco_smart.domain;

import com.privorio.sdk.model.PrivorioEcoSmart;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EcoSmartFeature {

    void isEcoSmartFeatureAvailable(
            Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response
    );

    void getEcoSmartConfig(
            Function1<? super PrivorioResult<? extends PrivorioError, PrivorioEcoSmart>, Unit> response
    );

    void setEcoSmartConfig(
            PrivorioEcoSmart privorioEcoSmart,
            Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response
    );
}
