/*
 * Callback-only contract for starting a charger software update and asking whether this internal
 * update path is available.
 */
package com.privorio.sdk.charger.feature.software_update.internal;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface InternalSoftwareUpdateFeature {
    /**
     * Four separate callbacks: start, progress as an Integer, finish, and a PrivorioError on
     * failure.
     */
    void updateSoftware(Function0<Unit> onStart, Function1<? super Integer, Unit> onProgress, Function0<Unit> onFinish, Function1<? super PrivorioError, Unit> onError);

    void isUpdateViaInternalFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> callback);
}
