/*
 * Implements PowerBoostDataSource by answering every call at once, on the calling thread, with a
 * failure carrying SdkInternalDomainError.ChargerFeatureNotAvailable. The chargerId and value
 * arguments are never read, and no network or shared state is touched. Callers get exactly one
 * callback per call, before the method returns.
 */
package com.privorio.sdk.charger.feature.power_boost.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioPowerBoost;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PowerBoostCloudDataSource implements PowerBoostDataSource {
    @Override
    public void setPowerBoost(long chargerId, int value, final Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        // A null response throws here, before anything is delivered, so a callback is never
        // skipped silently.
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    @Override
    public void isPowerBoostAvailable(long chargerId, final Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    @Override
    public void getPowerBoost(long chargerId, final Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioPowerBoost>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }
}
