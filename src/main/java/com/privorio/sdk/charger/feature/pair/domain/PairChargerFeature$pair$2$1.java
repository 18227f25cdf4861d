/*
 * Failure branch of the pair result: the repository's SdkInternalError is converted with
 * toPrivorioError and delivered to onPaired as a failure. No session sync, status change or memory
 * update happens on this branch.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$pair$2$1 extends Lambda implements Function1 {
    /**
     * Outer pair callback, through which onPaired is reached.
     */
    final PairChargerFeature$pair$2 this$0;
    
    @Override
    public Object invoke(Object o) {
        invoke((SdkInternalError) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(SdkInternalError error) {
        this$0.$onPaired.invoke(PrivorioResultKt.failure(SdkInternalErrorExtensionKt.toPrivorioError(error)));
    }
    
    public PairChargerFeature$pair$2$1(PairChargerFeature$pair$2 o) {
        super(1);
        this$0 = o;
    }
}
