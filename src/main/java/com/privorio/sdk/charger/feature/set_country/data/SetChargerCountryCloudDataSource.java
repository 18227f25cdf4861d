/*
 * Cloud implementation of SetChargerCountryDataSource. It sends the country and state codes for a
 * charger as a SetCountryRequest through the PrivorioApi Retrofit call, and the callback handed to
 * Retrofit is given the caller's response function together with a mapper to Unit.
 */
package com.privorio.sdk.charger.feature.set_country.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.request.SetCountryRequest;
import com.privorio.sdk.internal.api.response.ChargerConfigResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

public final class SetChargerCountryCloudDataSource implements SetChargerCountryDataSource {

    private final PrivorioApi api;

    public SetChargerCountryCloudDataSource(PrivorioApi api) {
        this.api = api;
    }

    @Override
    public void setChargerCountry(long chargerId, String countryCode, String stateCode, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        // The mapper discards the ChargerConfigResponse body, so a completed request yields Unit
        // rather than the returned configuration.
        ApiServiceCallbackNotNullable<ChargerConfigResponse, Unit> apiServiceCallback = new ApiServiceCallbackNotNullable<>(response, it -> Unit.INSTANCE);
        // This only builds the call; nothing is sent until it is enqueued.
        Call<ChargerConfigResponse> setCountryCall = api.setChargerCountry(chargerId, new SetCountryRequest(countryCode, stateCode));
        // Retrofit's enqueue sends the request asynchronously, so this method returns before the
        // callback runs.
        setCountryCall.enqueue(apiServiceCallback);
    }

}
