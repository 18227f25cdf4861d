/*
 * Internal contract for reading and writing a charger's gesture setting by charger id; results
 * arrive through the callback, with failures typed as SdkInternalError and the new setting passed
 * as a raw int.
 */
package com.privorio.sdk.charger.feature.gesture_config.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioGestureConfig;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface GestureConfigDataSource {
    void getGestureConfiguration(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioGestureConfig>, Unit> response);

    void setGestureConfiguration(long chargerId, int status, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);
}
