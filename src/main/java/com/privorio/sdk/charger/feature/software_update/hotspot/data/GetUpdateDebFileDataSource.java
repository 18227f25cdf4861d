/*
 * Contract for getting a charger's update file, either by requesting a download or by recovering a
 * stored copy.
 */
package com.privorio.sdk.charger.feature.software_update.hotspot.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface GetUpdateDebFileDataSource {
    /**
     * Each method takes a Continuation and returns Object, the Java shape of a Kotlin suspend
     * function.
     */
    Object requestUpdateFile(long chargerId, String chargerSerial, String chargerVersion, String downloadUrl, Continuation<? super PrivorioResult<? extends SdkInternalError, Boolean>> continuation);

    /**
     * On success the result holds the File for the given serial and version.
     */
    Object recoverUpdateFile(String chargerSerial, String chargerVersion, Continuation<? super PrivorioResult<? extends SdkInternalError, ? extends File>> continuation);
}
