/*
 * Local data source that finds a previously stored update file under the SDK's private files
 * directory.
 */
package com.privorio.sdk.charger.feature.software_update.hotspot.data;

import com.privorio.sdk.internal.PrivorioSdkManager;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.logger.PrivorioLog;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.coroutines.Continuation;

public final class GetUpdateDebFileLocalDataSource implements GetUpdateDebFileDataSource {

    @Override
    public Object requestUpdateFile(long chargerId, String chargerSerial, String chargerVersion, String downloadUrl, Continuation<? super PrivorioResult<? extends SdkInternalError, Boolean>> continuation) {
        // Downloading is not this source's job, so requests always fail with
        // ChargerFeatureNotAvailable.
        return PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE);
    }

    @Override
    public Object recoverUpdateFile(String chargerSerial, String chargerVersion, Continuation<? super PrivorioResult<? extends SdkInternalError, ? extends File>> continuation) {
        // The file lives at a fixed layout: base/software/serial/version/software.tar. For
        // example, base "/files", serial "AB12" and version "3.1" give
        // "/files/software/AB12/3.1/software.tar".
        String directoryPath = PrivorioSdkManager.INSTANCE.getPrivateFilesDirectory()
                + "/software/"
                + chargerSerial
                + "/"
                + chargerVersion
                + "/"
                + "software.tar";
        // A null from getFile is mapped to ChargerSoftwareUpdateFileNotFound, and any non-null
        // File is returned as success.
        File result = getFile(directoryPath);
        if (result != null) {
            return PrivorioResultKt.success(result);
        } else {
            return PrivorioResultKt.failure(SdkInternalDomainError.ChargerSoftwareUpdateFileNotFound.INSTANCE);
        }
    }

    /**
     * Returns a File for the path, or null when the catch branch runs.
     */
    private File getFile(String path) {
        // It starts as null so that a caught exception leaves the method returning null.
        File file = null;
        try {
            // never taken; lets the checked catch below compile
            if (false) {
                throw (FileNotFoundException) null;
            }
            // Constructing a File only records the path and does not check that anything exists on
            // disk.
            file = new File(path);
        } catch (FileNotFoundException e) {
            // The exception's cause is logged as a warning, and a null cause logs as "null".
            PrivorioLog.INSTANCE.warning(String.valueOf(e.getCause()));
        }
        return file;
    }

}
