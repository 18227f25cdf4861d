/*
 * Implements PowerSharingDataSource by answering each call at once, on the calling thread, with a
 * ChargerFeatureNotAvailable failure. The chargerId argument is never read. Nothing is sent or
 * stored, so repeated calls always give the same failure.
 */
package com.privorio.sdk.charger.feature.power_sharing.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioPowerSharing;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PowerSharingCloudDataSource implements PowerSharingDataSource {
    @Override
    public void getPowerSharing(long chargerId, final Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioPowerSharing>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    @Override
    public void setPowerSharing(long chargerId, PrivorioPowerSharing powerSharing, final Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        // powerSharing is checked before response, so a null model throws even when the callback
        // is valid, and the failure is then never delivered.
        Intrinsics.checkNotNullParameter(powerSharing, "powerSharing");
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }
}
