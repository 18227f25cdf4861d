/*
 * Progress callback given to featuresRepository.pair. Each integer result it receives is folded.
 * SdkInternalError failures are converted with toPrivorioError and sent to onSessionsSyncing as
 * failures. Successes go to the shared PairChargerFeature$pair$1$2 instance.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$pair$1 extends Lambda implements Function1 {
    /**
     * Caller's progress callback, captured when pair builds this object.
     */
    final Function1 $onSessionsSyncing;
    
    @Override
    public Object invoke(Object o) {
        invoke((PrivorioResult) o);
        return Unit.INSTANCE;
    }
    
    /**
     * Input results use the repository's SdkInternalError type, so they cannot be passed to the
     * caller unchanged.
     */
    public final void invoke(PrivorioResult<? extends SdkInternalError, Integer> it) {
        // Reports a failed synchronization as a PrivorioError.
        final class _pair$1$1 extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((SdkInternalError) o);
                return Unit.INSTANCE;
            }
            
            public final void invoke(SdkInternalError error) {
                // Internal SDK errors are converted so callers only ever see PrivorioError values.
                PairChargerFeature$pair$1.this.$onSessionsSyncing.invoke(PrivorioResultKt.failure(SdkInternalErrorExtensionKt.toPrivorioError(error)));
            }
            
            public _pair$1$1() {
                super(1);
            }
        }
        // A new failure handler is created on every call, while the success handler is the single
        // stateless instance.
        PrivorioResultKt.fold(it, new _pair$1$1(), PairChargerFeature$pair$1$2.INSTANCE);
    }
    
    public PairChargerFeature$pair$1(Function1 onSessionsSyncing) {
        super(1);
        $onSessionsSyncing = onSessionsSyncing;
    }
}
