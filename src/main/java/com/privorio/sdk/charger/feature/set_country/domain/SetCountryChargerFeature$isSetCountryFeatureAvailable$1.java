/*
 * Function object that holds the caller's onResult for an availability check. Each time it is
 * invoked, it converts one internal result with toPrivorioErrorResult and passes that result on,
 * so SdkInternalError never reaches the caller.
 */
package com.privorio.sdk.charger.feature.set_country.domain;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that turns the internal availability result into a PrivorioError result for the caller.
 */
final class SetCountryChargerFeature$isSetCountryFeatureAvailable$1 extends Lambda implements Function1 {
    /**
     * The caller's callback, fixed at construction and invoked once for each invocation of this
     * function.
     */
    final Function1 $onResult;

    public SetCountryChargerFeature$isSetCountryFeatureAvailable$1(Function1 function) {
        super(1);
        this.$onResult = function;
    }

    @Override
    public Object invoke(Object o) {
        invoke((PrivorioResult) o);
        return Unit.INSTANCE;
    }

    /**
     * The untyped entry casts to PrivorioResult without checking the error type. A null result is
     * rejected by the null check before onResult is reached.
     */
    public final void invoke(PrivorioResult<? extends SdkInternalError, Unit> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.$onResult.invoke(SdkInternalErrorExtensionKt.toPrivorioErrorResult(it));
    }
}
