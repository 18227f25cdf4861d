/*
 * Implements RestoreDataSource so that restore never contacts anything: it ignores the request
 * value and always reports ChargerFeatureNotAvailable as a failure.
 */
package com.privorio.sdk.charger.feature.restore.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RestoreCloudDataSource implements RestoreDataSource {
    @Override
    public void restore(long request, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        // A null callback throws here before any result is produced; otherwise the failure is
        // delivered at once on the calling thread.
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }
}
