/*
 * Asynchronous per-charger operations for software updates: check whether one exists, trigger it,
 * and read its progress, each reporting through a PrivorioResult carrying SdkInternalError on
 * failure.
 */
package com.privorio.sdk.charger.feature.software_update.internal.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface InternalSoftwareUpdateDataSource {
    void hasSoftwareUpdate(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> callback);

    /**
     * The Boolean is the success value inside the result, kept apart from the error branch.
     */
    void updateSoftware(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> callback);

    void getUpdateSoftwareProgress(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Integer>, Unit> callback);
}
