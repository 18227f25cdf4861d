/*
 * Always reports the price feature as unavailable. Both setters ignore the charger, price and
 * currency arguments, send no request, and right away pass a failure with the
 * ChargerFeatureNotAvailable domain error to the response callback, on the caller's thread.
 */
package com.privorio.sdk.charger.feature.price.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PriceBluetoothDataSource implements PriceDataSource {
    @Override
    public void setCurrency(long chargerId, Long currencyId, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        // The callback is the only output of this void method, so it is checked before the failure
        // is delivered through it.
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    @Override
    public void setEnergyPrice(long chargerId, float price, Long currencyId, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }
}
