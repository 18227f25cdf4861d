/*
 * Callback given to featuresRepository.pairFromWatch; it folds the PairEntity result into a
 * failure handler and a success handler that updates memory. Compared with pair, this path has no
 * progress callback, no session synchronization and no firmware check.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$pairFromWatch$1 extends Lambda implements Function1 {
    final PairChargerFeature this$0;
    /**
     * Caller's completion callback, used by both branches.
     */
    final Function1 $onPaired;
    
    @Override
    public Object invoke(Object o) {
        invoke((PrivorioResult) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(PrivorioResult<? extends SdkInternalError, PairEntity> it) {
        PrivorioResultKt.fold(it, new PairChargerFeature$pairFromWatch$1$1(this),
                new PairChargerFeature$pairFromWatch$1$2(this));
    }
    
    public PairChargerFeature$pairFromWatch$1(PairChargerFeature feature, Function1 onPaired) {
        super(1);
        this$0 = feature;
        $onPaired = onPaired;
    }
}
