/*
 * Cloud-side eco smart data source that supports neither operation. After the Kotlin-style null
 * checks, both methods call the callback once with a ChargerFeatureNotAvailable failure. The
 * callback runs synchronously, before the method returns, and no network call is made.
 */
package com.privorio.sdk.charger.feature.eco_smart.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioEcoSmart;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EcoSmartCloudDataSource implements EcoSmartDataSource {

    @Override
    public void getEcoSmartConfig(
            long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioEcoSmart>, Unit> response
    ) {
        // Only the callback is null-checked, since chargerId is a primitive long; a null response
        // throws here before any result is delivered.
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(
                PrivorioResultKt.failure(
                        SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE
                )
        );
    }

    @Override
    public void setEcoSmartConfig(
            long chargerId,
            PrivorioEcoSmart privorioEcoSmart,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response
    ) {
        // A null privorioEcoSmart or response throws before any callback is made, and the same
        // failure comes back whatever config is passed.
        Intrinsics.checkNotNullParameter(privorioEcoSmart, "privorioEcoSmart");
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(
                PrivorioResultKt.failure(
                        SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE
                )
        );
    }
}
