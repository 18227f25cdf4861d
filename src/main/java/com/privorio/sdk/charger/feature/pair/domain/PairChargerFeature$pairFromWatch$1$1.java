/*
 * Failure branch for pairFromWatch: it turns the SdkInternalError into a PrivorioError and sends
 * it to onPaired as a failure. Unlike the phone pairing path, it does not touch the pair status.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$pairFromWatch$1$1 extends Lambda implements Function1 {
    /**
     * Outer watch-pairing callback, through which onPaired is reached.
     */
    final PairChargerFeature$pairFromWatch$1 this$0;
    
    @Override
    public Object invoke(Object o) {
        invoke((SdkInternalError) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(SdkInternalError error) {
        // The error is converted to a PrivorioError; memory stays untouched on failure.
        this$0.$onPaired.invoke(PrivorioResultKt.failure(SdkInternalErrorExtensionKt.toPrivorioError(error)));
    }
    
    public PairChargerFeature$pairFromWatch$1$1(PairChargerFeature$pairFromWatch$1 o) {
        super(1);
        this$0 = o;
    }
}
