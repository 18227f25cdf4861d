/*
 * Success branch of the availability check: it starts a session synchronization and keeps the
 * availability result so the completion step can fold it again. Progress counts flow to
 * onSessionsSyncing as success values, while the outcome goes to
 * PairChargerFeature$getSessions$1$2$2.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$getSessions$1$2 extends Lambda implements Function1 {
    final PairChargerFeature$getSessions$1 this$0;
    /**
     * Availability result captured at construction and read later by the completion callback.
     */
    final PrivorioResult $result;
    
    @Override
    public Object invoke(Object o) {
        invoke((Unit) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(Unit it) {
        // Forwards the synchronization progress to the caller.
        final class _getSessions$1$2$1 extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke(((Number) o).intValue());
                return Unit.INSTANCE;
            }
            
            public final void invoke(int i) {
                // Reaches the onSessionsSyncing captured by the outer availability callback; for
                // example, a progress value of 3 arrives as success(3).
                PairChargerFeature$getSessions$1$2.this.this$0.$onSessionsSyncing.invoke(PrivorioResultKt.success(i));
            }
            
            public _getSessions$1$2$1() {
                super(1);
            }
        }
        // The first argument is fixed to false on this path; a new progress handler and completion
        // handler are built on each call.
        this$0.this$0.sessionsFeature.synchronizeSessions(false, new _getSessions$1$2$1(),
                new PairChargerFeature$getSessions$1$2$2(this));
    }
    
    public PairChargerFeature$getSessions$1$2(PairChargerFeature$getSessions$1 o, PrivorioResult result) {
        super(1);
        this$0 = o;
        $result = result;
    }
}
