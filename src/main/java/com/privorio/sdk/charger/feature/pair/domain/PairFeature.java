package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Pairing of the current charger, as PrivorioCharger offers it.
 */
public interface PairFeature {
    void pair(Function0<Unit> onPairing, Function1<? super PrivorioResult<? extends PrivorioError, Integer>, Unit> onSessionsSyncing, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onPaired);

    void pairFromWatch(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onPaired);
}
