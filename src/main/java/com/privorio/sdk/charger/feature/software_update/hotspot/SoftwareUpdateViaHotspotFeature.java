/*
 * Public contract for updating a charger through a hotspot, with each outcome delivered through
 * callbacks.
 */
package com.privorio.sdk.charger.feature.software_update.hotspot;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SoftwareUpdateViaHotspotFeature {
    /**
     * A successful Boolean tells whether hotspot updating can be used.
     */
    void isUpdateViaHotspotFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> callback);

    /**
     * The Boolean result for the given serial number is delivered through the callback.
     */
    void hasUpdateDownloaded(String serialNumber, Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> callback);

    /**
     * Lifecycle callbacks follow the same shape as the regular update: start, integer progress,
     * success or a PrivorioError.
     */
    void updateChargerViaHotspot(Function0<Unit> onStart, Function1<? super Integer, Unit> onProgress, Function0<Unit> onSuccess, Function1<? super PrivorioError, Unit> onError);

}
