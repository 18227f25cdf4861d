/*
 * Final success step of getSessions, reached when synchronization succeeded and the stored
 * availability result is a success: the charger is marked PAIRED, then onResponse receives
 * success(Unit).
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$getSessions$1$2$2$2 extends Lambda implements Function1 {
    final PairChargerFeature$getSessions$1$2$2 this$0;
    
    @Override
    public Object invoke(Object o) {
        invoke((Unit) o);
        return Unit.INSTANCE;
    }
    
    /**
     * The Unit argument carries nothing; reaching this branch is what matters.
     */
    public final void invoke(Unit it) {
        this$0.this$0.this$0.this$0.featuresRepository.updatePairStatus(PairStatus.PAIRED);
        this$0.this$0.this$0.$onResponse.invoke(PrivorioResultKt.success(Unit.INSTANCE));
    }
    
    public PairChargerFeature$getSessions$1$2$2$2(PairChargerFeature$getSessions$1$2$2 o) {
        super(1);
        this$0 = o;
    }
}
