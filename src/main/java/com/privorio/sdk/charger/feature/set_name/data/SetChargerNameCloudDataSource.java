package com.privorio.sdk.charger.feature.set_name.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.request.SetNameRequest;
import com.privorio.sdk.internal.api.response.ChargerConfigResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

/**
 * Sends the name to the cloud API for the given charger.
 */
public final class SetChargerNameCloudDataSource implements SetChargerNameDataSource {

    private final PrivorioApi api;

    public SetChargerNameCloudDataSource(PrivorioApi api) {
        this.api = api;
    }

    @Override
    public void setChargerName(long chargerId, String name, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        // The response body is discarded: only success or failure reaches the caller, as Unit.
        ApiServiceCallbackNotNullable<ChargerConfigResponse, Unit> apiServiceCallback = new ApiServiceCallbackNotNullable<>(response, it -> Unit.INSTANCE);
        Call<ChargerConfigResponse> setNameCall = api.setChargerName(chargerId, new SetNameRequest(name));
        // Asynchronous, so the response callback runs after this method returns.
        setNameCall.enqueue(apiServiceCallback);
    }

}
