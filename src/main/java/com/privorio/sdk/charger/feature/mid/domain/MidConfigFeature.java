/*
 * Caller-facing MID operations that take no charger id and report PrivorioError rather than the
 * data layer's SdkInternalError.
 */
package com.privorio.sdk.charger.feature.mid.domain;

import com.privorio.sdk.model.PrivorioMidConfig;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Contract responsible of manage MID config features
 */
public interface MidConfigFeature {

    /**
     * Availability is reported only as a result: success carries Unit, so there is no Boolean to
     * check.
     */
    void isMidConfigFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    void setMidConfig(PrivorioMidConfig midConfig, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    void getMidConfig(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioMidConfig>, Unit> response);

}
