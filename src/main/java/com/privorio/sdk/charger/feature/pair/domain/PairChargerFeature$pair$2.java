/*
 * Completion callback given to featuresRepository.pair. It folds the PairEntity result into the
 * failure and success handlers, then checks whether a firmware download is needed. It carries
 * onSessionsSyncing only so the success branch can pass it on to getSessions.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$pair$2 extends Lambda implements Function1 {
    final PairChargerFeature this$0;
    final Function1 $onPaired;
    final Function1 $onSessionsSyncing;
    
    @Override
    public Object invoke(Object o) {
        invoke((PrivorioResult) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(PrivorioResult<? extends SdkInternalError, PairEntity> it) {
        PrivorioResultKt.fold(it, new PairChargerFeature$pair$2$1(this), new PairChargerFeature$pair$2$2(this));
        // Runs after the fold whatever the outcome, including after a failed pair.
        this$0.validateChargerFirmwareExists();
    }
    
    public PairChargerFeature$pair$2(PairChargerFeature feature, Function1 onPaired, Function1 onSessionsSyncing) {
        super(1);
        this$0 = feature;
        $onPaired = onPaired;
        $onSessionsSyncing = onSessionsSyncing;
    }
}
