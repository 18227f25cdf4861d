/*
 * Public contract for checking, installing and probing the availability of charger software
 * updates, with every outcome delivered through callbacks instead of return values.
 */
package com.privorio.sdk.charger.feature.software_update.domain;

import com.privorio.sdk.model.PrivorioChargerSoftwareUpdate;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SoftwareUpdateFeature {
    /**
     * The callback receives either a PrivorioError or a PrivorioChargerSoftwareUpdate.
     */
    void hasSoftwareUpdate(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioChargerSoftwareUpdate>, Unit> callback);

    /**
     * onProgress receives an Integer; onError takes a PrivorioError.
     */
    void updateCharger(Function0<Unit> onStart, Function1<? super Integer, Unit> onProgress, Function0<Unit> onSuccess, Function1<? super PrivorioError, Unit> onError);

    /**
     * A successful Boolean tells whether the feature can be used, and a failure arrives as a
     * PrivorioError.
     */
    void isSoftwareUpdateFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> callback);
}
