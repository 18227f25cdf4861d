package com.privorio.sdk.charger.feature.software_update.domain;

import com.privorio.sdk.model.PrivorioChargerSoftwareUpdate;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import unnamed.a85;
import unnamed.yn1;

/**
 * Public update operations; all outcomes are delivered through callbacks rather than return
 * values.
 */
public interface SoftwareUpdateFeature {
    void hasSoftwareUpdate(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioChargerSoftwareUpdate>, a85> callback);

    /**
     * onProgress receives an Integer; onError takes a PrivorioError.
     */
    void updateCharger(yn1<a85> onStart, Function1<? super Integer, a85> onProgress, yn1<a85> onSuccess, Function1<? super PrivorioError, a85> onError);

    void isSoftwareUpdateFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, a85> callback);
}
