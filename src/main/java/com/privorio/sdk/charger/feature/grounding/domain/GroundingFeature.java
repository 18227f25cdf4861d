/*
 * Public grounding contract without a charger id, reporting PrivorioError failures; enabling takes
 * a boolean instead of an int status.
 */
package com.privorio.sdk.charger.feature.grounding.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface GroundingFeature {
    /**
     * Success carries only Unit, so availability is told by success versus failure.
     */
    void isGroundingFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);
    void isGroundingEnabled(Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> response);

    void enableGrounding(boolean enable, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);
}
