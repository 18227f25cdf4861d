package com.privorio.sdk.charger.feature.software_update.internal;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import unnamed.a85;
import unnamed.yn1;

/**
 * Callback surface for a charger software update; each stage is reported through its own callback
 * rather than one result.
 */
public interface InternalSoftwareUpdateFeature {
    void updateSoftware(yn1<a85> onStart, Function1<? super Integer, a85> onProgress, yn1<a85> onFinish, Function1<? super PrivorioError, a85> onError);

    void isUpdateViaInternalFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, a85>, a85> callback);
}
