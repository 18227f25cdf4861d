/*
 * Public status API for a charger: an availability check, a one-shot getStatus, and a notifier
 * started with a callback; errors arrive as PrivorioError.
 */
package com.privorio.sdk.charger.feature.status.domain;

import com.privorio.sdk.model.PrivorioChargerStatus;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface StatusFeature {
    void isStatusFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> callback);

    void getStatus(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioChargerStatus>, Unit> callback);

    void startStatusNotifier(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioChargerStatus>, Unit> callback);

    /**
     * Takes no callback, so it ends the notifier set up by startStatusNotifier.
     */
    void stopStatusNotifier();
}
