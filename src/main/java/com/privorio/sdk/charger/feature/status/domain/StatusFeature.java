package com.privorio.sdk.charger.feature.status.domain;

import com.privorio.sdk.model.PrivorioChargerStatus;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import unnamed.a85;

/**
 * Public status access: a one-shot read, plus a notifier that keeps reporting until stopped.
 */
public interface StatusFeature {
    void isStatusFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, a85>, a85> callback);

    void getStatus(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioChargerStatus>, a85> callback);

    void startStatusNotifier(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioChargerStatus>, a85> callback);

    /**
     * Ends the notifier started by startStatusNotifier.
     */
    void stopStatusNotifier();
}
