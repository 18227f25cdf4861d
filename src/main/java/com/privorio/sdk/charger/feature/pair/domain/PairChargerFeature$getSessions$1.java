/*
 * Callback for sessionsFeature.isSessionFeatureAvailable that decides how getSessions continues. A
 * failed check ends in NOT_PAIRED plus a failure to onResponse. A successful one moves on to
 * synchronizing sessions, and the feature and both caller callbacks are kept for the nested steps.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$getSessions$1 extends Lambda implements Function1 {
    final PairChargerFeature this$0;
    final Function1 $onResponse;
    final Function1 $onSessionsSyncing;
    
    @Override
    public Object invoke(Object o) {
        invoke((PrivorioResult) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(PrivorioResult<? extends PrivorioError, Unit> result) {
        // The result itself is handed to the success branch so it can be folded again after
        // synchronization.
        PrivorioResultKt.fold(result, new PairChargerFeature$getSessions$1$1(this),
                new PairChargerFeature$getSessions$1$2(this, result));
    }
    
    public PairChargerFeature$getSessions$1(PairChargerFeature feature, Function1 onResponse, Function1 onSessionsSyncing) {
        super(1);
        this$0 = feature;
        $onResponse = onResponse;
        $onSessionsSyncing = onSessionsSyncing;
    }
}
