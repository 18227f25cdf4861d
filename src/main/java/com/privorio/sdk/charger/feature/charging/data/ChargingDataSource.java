/*
 * Contract for a source that starts or stops charging on the charger with the given id, reporting
 * the outcome asynchronously through the response callback.
 */
package com.privorio.sdk.charger.feature.charging.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public interface ChargingDataSource {
    void startStopCharging(final long chargerId, boolean start, @NotNull final Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response);
}
