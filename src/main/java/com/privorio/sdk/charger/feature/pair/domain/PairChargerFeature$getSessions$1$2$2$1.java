/*
 * Error handler used after session synchronization. It runs both when the sync itself fails and
 * when the stored availability result is folded again. In each case it sets NOT_PAIRED before
 * passing the error to onResponse.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$getSessions$1$2$2$1 extends Lambda implements Function1 {
    final PairChargerFeature$getSessions$1$2$2 this$0;
    
    @Override
    public Object invoke(Object o) {
        invoke((PrivorioError) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(PrivorioError error) {
        // Four hops reach PairChargerFeature: sync-completion callback, availability success
        // branch, availability callback, then the feature itself.
        this$0.this$0.this$0.this$0.featuresRepository.updatePairStatus(PairStatus.NOT_PAIRED);
        this$0.this$0.this$0.$onResponse.invoke(PrivorioResultKt.failure(error));
    }
    
    public PairChargerFeature$getSessions$1$2$2$1(PairChargerFeature$getSessions$1$2$2 o) {
        super(1);
        this$0 = o;
    }
}
