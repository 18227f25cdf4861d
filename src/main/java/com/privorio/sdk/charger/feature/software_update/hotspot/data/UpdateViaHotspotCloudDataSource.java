/*
 * Cloud data source for hotspot updates in which none of the operations is supported.
 */
package com.privorio.sdk.charger.feature.software_update.hotspot.data;

import com.privorio.sdk.charger.feature.software_update.hotspot.domain.HotspotUpdateStatus;
import com.privorio.sdk.internal.bapi.response.entity.StartHotspotUpdateEntity;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.coroutines.Continuation;

/**
 * Each method ignores its arguments and continuation and returns immediately, so callers never
 * suspend here.
 */
public final class UpdateViaHotspotCloudDataSource implements UpdateViaHotspotDataSource {

    @Override
    public Object startUpdate(long chargerId, Continuation<? super PrivorioResult<? extends SdkInternalError, StartHotspotUpdateEntity>> continuation) {
        // Starting a hotspot update always fails with ChargerFeatureNotAvailable, so no
        // StartHotspotUpdateEntity is ever produced.
        return PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE);
    }

    @Override
    public Object sendUpdateInfo(long chargerId, String chargerSerial, String chargerVersion, String downloadUrl, Continuation<? super PrivorioResult<? extends SdkInternalError, Boolean>> continuation) {
        // Sending the serial, version and download URL is not supported and yields the same
        // failure.
        return PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE);
    }

    @Override
    public Object requestUpdateStatus(long chargerId, Continuation<? super PrivorioResult<? extends SdkInternalError, ? extends HotspotUpdateStatus>> continuation) {
        // Polling for a HotspotUpdateStatus also returns ChargerFeatureNotAvailable on every call.
        return PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE);
    }

}
