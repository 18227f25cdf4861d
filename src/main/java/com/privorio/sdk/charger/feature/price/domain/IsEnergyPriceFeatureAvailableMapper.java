/*
 * Adapts a callback that expects public PrivorioError results so it can receive the internal
 * SdkInternalError result of the base feature's availability check. Each call forwards one
 * converted result.
 */
package com.privorio.sdk.charger.feature.price.domain;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Converts the internal availability result into a public PrivorioError result.
final class IsEnergyPriceFeatureAvailableMapper extends Lambda<Unit> implements Function1<PrivorioResult<? extends SdkInternalError, Unit>, Unit> {
    /**
     * The caller's callback, which gets the converted result once per invocation.
     */
    final Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult;

    public IsEnergyPriceFeatureAvailableMapper(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> function1) {
        super(1);
        this.onResult = function1;
    }

    @Override
    public final Unit invoke(PrivorioResult<? extends SdkInternalError, Unit> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The conversion is left entirely to toPrivorioErrorResult; this class only does the
        // forwarding.
        onResult.invoke(SdkInternalErrorExtensionKt.toPrivorioErrorResult(it));
        return Unit.INSTANCE;
    }
}
