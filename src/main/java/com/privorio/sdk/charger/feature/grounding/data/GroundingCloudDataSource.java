/*
 * Grounding source that supports neither reading nor setting grounding: both methods invoke the
 * callback at once, on the calling thread, with a ChargerFeatureNotAvailable failure, ignoring
 * chargerId and status.
 */
package com.privorio.sdk.charger.feature.grounding.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GroundingCloudDataSource implements GroundingDataSource {
    @Override
    public void isGroundingEnabled(final long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        // Only the callback is null-checked; chargerId and status are primitives and cannot be
        // null.
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    @Override
    public void setGroundingStatus(final long chargerId, final int status, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

}
