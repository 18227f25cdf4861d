/*
 * Sends a new maximum charging current for one charger to the remote API. The caller's response
 * function is wrapped in an ApiServiceCallbackNotNullable whose mapper ignores the returned config
 * body and yields Unit. The caller therefore learns only whether the call succeeded or which
 * SdkInternalError it got.
 */
package com.privorio.sdk.charger.feature.max_charging_current.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.request.MaxChargingCurrentRequest;
import com.privorio.sdk.internal.api.response.ChargerConfigResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MaxChargingCurrentCloudDataSource implements MaxChargingCurrentDataSource {

    private final PrivorioApi api;

    public MaxChargingCurrentCloudDataSource(PrivorioApi api) {
        // Every request goes through api, so the check makes a null one fail at construction
        // rather than on the first call.
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public void setMaxChargingCurrent(long chargerId, int maxCharging, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ApiServiceCallbackNotNullable<ChargerConfigResponse, Unit> callback = new ApiServiceCallbackNotNullable<>(
                response,
                it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Unit.INSTANCE;
                }
        );
        // maxCharging goes into the request unchanged; no range check happens here.
        MaxChargingCurrentRequest request = new MaxChargingCurrentRequest(maxCharging);
        api.setMaxChargingCurrent(chargerId, request).enqueue(callback);
    }
}
