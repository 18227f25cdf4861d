/*
 * Grid-code source that supports none of its operations: each method invokes the callback with a
 * ChargerFeatureNotAvailable failure on the calling thread and makes no API call. The callback has
 * therefore already run by the time the method returns.
 */
package com.privorio.sdk.charger.feature.grid_code.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioGridCode;
import com.privorio.sdk.model.PrivorioGridCodeRegulation;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GridCodeCloudDataSource implements GridCodeDataSource {

    @Override
    public void getGridCode(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioGridCode>, Unit> response) {
        // Casting to the raw Function1 lets the failure result be passed without matching the
        // callback's wildcard generic type; the call is unchecked.
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    @Override
    public void getGridCodeRegulations(Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<? extends PrivorioGridCodeRegulation>>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    @Override
    public void setGridCode(long chargerId, PrivorioGridCode gridCode, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        // gridCode is null-checked even though it is never used, so a null argument throws before
        // the failure callback runs.
        Intrinsics.checkNotNullParameter(gridCode, "gridCode");
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

}
