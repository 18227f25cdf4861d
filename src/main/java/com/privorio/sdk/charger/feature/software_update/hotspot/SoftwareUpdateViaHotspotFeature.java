package com.privorio.sdk.charger.feature.software_update.hotspot;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import unnamed.a85;
import unnamed.yn1;

/**
 * Update path that goes through the charger's hotspot instead of the normal flow.
 */
public interface SoftwareUpdateViaHotspotFeature {
    void isUpdateViaHotspotFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, a85> callback);

    /**
     * Checks by serial number whether the update is already downloaded.
     */
    void hasUpdateDownloaded(String serialNumber, Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, a85> callback);

    void updateChargerViaHotspot(yn1<a85> onStart, Function1<? super Integer, a85> onProgress, yn1<a85> onSuccess, Function1<? super PrivorioError, a85> onError);

}
