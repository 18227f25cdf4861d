/*
 * Public gesture-setting contract that takes no charger id, reports failures as PrivorioError, and
 * sets a PrivorioGestureConfig model rather than an int status.
 */
package com.privorio.sdk.charger.feature.gesture_config.domain;

import com.privorio.sdk.model.PrivorioGestureConfig;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface GestureConfigFeature {

    /**
     * Success carries only Unit, so availability is told by success versus failure.
     */
    void isGestureConfigFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    void getGestureConfig(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioGestureConfig>, Unit> response);

    void setGestureConfig(PrivorioGestureConfig gestureConfig, Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> response);
}
