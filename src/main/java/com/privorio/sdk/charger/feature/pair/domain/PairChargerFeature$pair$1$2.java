/*
 * Stateless success handler that PairChargerFeature$pair$1 uses when folding progress results; the
 * generic invoke unboxes the Number argument to an int before the typed invoke runs.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$pair$1$2 extends Lambda implements Function1 {
    /**
     * It holds no state, so one shared instance is reused.
     */
    public static final PairChargerFeature$pair$1$2 INSTANCE = new PairChargerFeature$pair$1$2();
    
    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }
    
    public final void invoke(int i) {
        PrivorioResultKt.success(i);
    }
    
    public PairChargerFeature$pair$1$2() {
        super(1);
    }
}
