/*
 * Implements DynamicPowerSharingDataSource by failing both the read and the write with
 * ChargerFeatureNotAvailable. Each callback is invoked synchronously, and the other arguments are
 * never touched.
 */
package com.privorio.sdk.charger.feature.dynamic_power_sharing.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioDynamicPowerSharing;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DynamicPowerSharingCloudDataSource implements DynamicPowerSharingDataSource {

    /**
     * The supplied PrivorioDynamicPowerSharing is discarded, so no setting is stored or sent.
     */
    @Override
    public void setDynamicPowerSharing(
            long chargerId,
            PrivorioDynamicPowerSharing dynamicPowerSharing,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response
    ) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * No PrivorioDynamicPowerSharing is ever produced, and a caller reading after a write still
     * gets the failure.
     */
    @Override
    public void getDynamicPowerSharing(
            long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioDynamicPowerSharing>, Unit> response
    ) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }
}
