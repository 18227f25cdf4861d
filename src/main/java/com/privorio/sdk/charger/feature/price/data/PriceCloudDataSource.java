/*
 * Sends currency and energy-price changes for a charger to the cloud API. Each setter turns its
 * values into strings for a request body. It wraps the caller's callback in an
 * ApiServiceCallbackNotNullable together with a mapper that reduces the ChargerConfigResponse to
 * Unit. Then it enqueues the call, so the result comes back through that callback instead of being
 * returned.
 */
package com.privorio.sdk.charger.feature.price.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.request.CurrencyRequest;
import com.privorio.sdk.internal.api.request.EnergyRequest;
import com.privorio.sdk.internal.api.response.ChargerConfigResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PriceCloudDataSource implements PriceDataSource {
    /**
     * API client used by both setters, set once in the constructor.
     */
    private final PrivorioApi api;

    public PriceCloudDataSource(final PrivorioApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public void setCurrency(long chargerId, Long currencyId, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");

        // The mapper makes any response into Unit, so the callback carries no response data, only
        // the outcome.
        ApiServiceCallbackNotNullable<ChargerConfigResponse, Unit> apiServiceCallbackNotNullable =
                new ApiServiceCallbackNotNullable<>(response, SetCurrencyResponseMapper.INSTANCE);
        // The boxed currencyId goes through String.valueOf, so an id of 3 is sent as "3".
        api.setCurrency(chargerId, new CurrencyRequest(String.valueOf(currencyId)))
                .enqueue(apiServiceCallbackNotNullable);
    }

    @Override
    public void setEnergyPrice(long chargerId, float price, Long currencyId, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");

        ApiServiceCallbackNotNullable<ChargerConfigResponse, Unit> apiServiceCallbackNotNullable =
                new ApiServiceCallbackNotNullable<>(response, SetEnergyPriceResponseHandler.INSTANCE);
        // The float price is sent as text: 12.5f becomes "12.5". A null currencyId puts null in
        // the request's currency field instead of a string.
        api.setEnergyPrice(chargerId, new EnergyRequest(String.valueOf(price),
                currencyId != null ? String.valueOf(currencyId.longValue()) : null))
                        .enqueue(apiServiceCallbackNotNullable);
    }
}
