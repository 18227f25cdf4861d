/*
 * Cloud data source for the update file: it can request a download but cannot recover a stored
 * file.
 */
package com.privorio.sdk.charger.feature.software_update.hotspot.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.util.WorkerManager;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;

public final class GetUpdateDebFileCloudDataSource implements GetUpdateDebFileDataSource {

    @Override
    public Object requestUpdateFile(long chargerId, String chargerSerial, String chargerVersion, String downloadUrl, Continuation<? super PrivorioResult<? extends SdkInternalError, Boolean>> continuation) {
        // The download parameters are handed to WorkerManager, and the method then returns at
        // once, so success only means the request was handed off, not that the file has arrived.
        WorkerManager.INSTANCE.launchDownloadSoftwareUpdateWorker(chargerId, chargerSerial, chargerVersion, downloadUrl);
        // Boxing turns the primitive true into the Boolean that the result type needs.
        return PrivorioResultKt.success(Boxing.boxBoolean(true));
    }

    @Override
    public Object recoverUpdateFile(String chargerSerial, String chargerVersion, Continuation<? super PrivorioResult<? extends SdkInternalError, ? extends File>> continuation) {
        // Recovery is not offered by this source, so callers must use another implementation to
        // read a stored file.
        return PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE);
    }

}
