/*
 * Contract for driving a hotspot update on a charger: starting it, sending the update details and
 * polling its status.
 */
package com.privorio.sdk.charger.feature.software_update.hotspot.data;

import com.privorio.sdk.charger.feature.software_update.hotspot.domain.HotspotUpdateStatus;
import com.privorio.sdk.internal.bapi.response.entity.StartHotspotUpdateEntity;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.coroutines.Continuation;

public interface UpdateViaHotspotDataSource {
    /**
     * On success the result carries a StartHotspotUpdateEntity, and the Continuation and Object
     * return mark a Kotlin suspend function.
     */
    Object startUpdate(long chargerId, Continuation<? super PrivorioResult<? extends SdkInternalError, StartHotspotUpdateEntity>> continuation);

    /**
     * It passes the charger's serial, target version and download URL, and reports a Boolean on
     * success.
     */
    Object sendUpdateInfo(long chargerId, String chargerSerial, String chargerVersion, String downloadUrl, Continuation<? super PrivorioResult<? extends SdkInternalError, Boolean>> continuation);

    /**
     * It returns the charger's current HotspotUpdateStatus or an SdkInternalError.
     */
    Object requestUpdateStatus(long chargerId, Continuation<? super PrivorioResult<? extends SdkInternalError, ? extends HotspotUpdateStatus>> continuation);
}
