/*
 * Data-layer contract for checking whether a charger has a software update, with the result
 * delivered asynchronously.
 */
package com.privorio.sdk.charger.feature.software_update.data;

import com.privorio.sdk.internal.api.response.entity.CheckUpdateEntity;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface SoftwareUpdateDataSource {
    /**
     * The callback receives either an SdkInternalError or a CheckUpdateEntity, keyed by the
     * charger's numeric id.
     */
    void checkForSoftwareUpdate(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, CheckUpdateEntity>, Unit> callback);
}
