package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Completion handler for synchronizeSessions.
 */
final class PairChargerFeature$getSessions$1$2$2 extends Lambda implements Function1 {
    final PairChargerFeature$getSessions$1$2 this$0;
    
    @Override
    public Object invoke(Object o) {
        invoke((PrivorioResult) o);
        return Unit.INSTANCE;
    }
    
    // Called once the session synchronization finishes; a failed sync reports its error, otherwise the pair status follows the availability result.
    public final void invoke(PrivorioResult<? extends PrivorioError, Unit> it) {
        // A failed sync is reported through the error handler; on success the outcome folds the
        // availability result captured earlier.
        PrivorioResultKt.fold(it, error -> {
            ((Function1) new PairChargerFeature$getSessions$1$2$2$1(this)).invoke(error);
            return Unit.INSTANCE;
        }, value -> {
            PrivorioResultKt.fold(this$0.$result, new PairChargerFeature$getSessions$1$2$2$1(this),
                    new PairChargerFeature$getSessions$1$2$2$2(this));
            return Unit.INSTANCE;
        });
    }
    
    public PairChargerFeature$getSessions$1$2$2(PairChargerFeature$getSessions$1$2 o) {
        super(1);
        this$0 = o;
    }
}
