/*
 * Failure branch for the session-feature availability check in getSessions: it marks the charger
 * NOT_PAIRED through the features repository and then hands the same error to onResponse as a
 * failure result.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$getSessions$1$1 extends Lambda implements Function1 {
    final PairChargerFeature$getSessions$1 this$0;
    
    @Override
    public Object invoke(Object o) {
        // The generic entry casts its argument, so anything other than a PrivorioError raises
        // ClassCastException here.
        invoke((PrivorioError) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(PrivorioError error) {
        this$0.this$0.featuresRepository.updatePairStatus(PairStatus.NOT_PAIRED);
        this$0.$onResponse.invoke(PrivorioResultKt.failure(error));
    }
    
    public PairChargerFeature$getSessions$1$1(PairChargerFeature$getSessions$1 o) {
        super(1);
        this$0 = o;
    }
}
