/*
 * For each call it wraps the caller's response and a mapping function in an
 * ApiServiceCallbackNotNullable, then enqueues the matching PrivorioApi request with that
 * callback. Reads map the response attributes to PrivorioPowerInfusion. Writes first convert the
 * model to a request through PowerInfusionMapper, then report success as the negated error flag of
 * the BaseResponse. The only state is the final privorioApi, fixed at construction, so the object
 * keeps no data between calls.
 */
package com.privorio.sdk.charger.feature.power_infusion.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.response.BaseResponse;
import com.privorio.sdk.internal.api.response.PowerInfusionResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.mapper.PowerInfusionMapper;
import com.privorio.sdk.model.PrivorioPowerInfusion;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes power infusion settings through PrivorioApi; calls are enqueued, so callbacks
 * arrive asynchronously.
 */
public final class PowerInfusionCloudDataSource implements PowerInfusionDataSource {

    /**
     * Set once in the constructor and used for every request.
     */
    private final PrivorioApi privorioApi;

    public PowerInfusionCloudDataSource(PrivorioApi privorioApi) {
        // Rejects null at construction, so later calls can dereference the field without checks.
        Intrinsics.checkNotNullParameter(privorioApi, "privorioApi");
        this.privorioApi = privorioApi;
    }

    @Override
    public void getPowerInfusion(long chargerId, final Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioPowerInfusion>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The callback wraps response and the mapper, turning a non-null PowerInfusionResponse
        // into PrivorioPowerInfusion before success is delivered.
        ApiServiceCallbackNotNullable<PowerInfusionResponse, PrivorioPowerInfusion> apiServiceCallback =
                new ApiServiceCallbackNotNullable<PowerInfusionResponse, PrivorioPowerInfusion>(response, PowerInfusionCloudDataSource$getPowerInfusion$apiServiceCallback$1.INSTANCE);
        // The call returns after enqueueing; response fires later through the callback.
        this.getPrivorioApi().getPowerInfusion(chargerId).enqueue(apiServiceCallback);
    }

    public final PrivorioApi getPrivorioApi() {
        return this.privorioApi;
    }

    @Override
    public void setPowerInfusion(long chargerId, PrivorioPowerInfusion privorioPowerInfusion, final Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        // Both arguments are checked before any request is built, so invalid input sends nothing.
        Intrinsics.checkNotNullParameter(privorioPowerInfusion, "privorioPowerInfusion");
        Intrinsics.checkNotNullParameter(response, "response");
        // The result is the negated error flag of the response, so success means the server did
        // not flag an error.
        Function1<BaseResponse, Boolean> mapFunction = PowerInfusionCloudDataSource$setPowerInfusion$mapFunction$1.INSTANCE;
        ApiServiceCallbackNotNullable<BaseResponse, Boolean> apiServiceCallback =
                new ApiServiceCallbackNotNullable<BaseResponse, Boolean>(response, mapFunction);
        // The model is mapped to a request body before enqueueing; the request is sent with the
        // chargerId as given.
        this.getPrivorioApi().setPowerInfusion(chargerId, PowerInfusionMapper.INSTANCE.toPowerInfusionRequest(privorioPowerInfusion)).enqueue(apiServiceCallback);
    }
}
