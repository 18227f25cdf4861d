/*
 * Contract for preparing a hotspot connection and sending a file over it.
 */
package com.privorio.sdk.charger.feature.software_update.hotspot.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface HotspotConnectionManager {
    /**
     * Setup returns its outcome directly rather than through a callback, taking the credentials, a
     * path and a port number.
     */
    PrivorioResult<SdkInternalError, Boolean> setup(String ssid, String password, String path, int port);
    /**
     * The file transfer reports success or an SdkInternalError asynchronously through the
     * callback.
     */
    void sendFile(File file, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> callback);
}
