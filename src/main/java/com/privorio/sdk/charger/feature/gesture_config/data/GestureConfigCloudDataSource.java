/*
 * Reads and updates a charger's gesture setting through the remote API, turning each asynchronous
 * reply into a PrivorioResult for the caller's callback. Each method builds a mapping function,
 * wraps it with the callback in an ApiServiceCallbackNotNullable, and enqueues the API call with
 * that wrapper, so the method returns before any result arrives.
 */
package com.privorio.sdk.charger.feature.gesture_config.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.request.GestureConfigRequest;
import com.privorio.sdk.internal.api.response.ChargerConfigResponse;
import com.privorio.sdk.internal.api.response.ChargerStatusResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.mapper.GestureConfigMapper;
import com.privorio.sdk.model.PrivorioGestureConfig;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GestureConfigCloudDataSource implements GestureConfigDataSource {

    private final PrivorioApi api;

    public GestureConfigCloudDataSource(PrivorioApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public void getGestureConfiguration(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioGestureConfig>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");

        // Only the gesture status nested in the reply's config data is passed to the mapper; every
        // other field of the status reply is dropped.
        Function1<ChargerStatusResponse, PrivorioGestureConfig> mapFunction = getGestureResponse -> {
            Intrinsics.checkNotNullParameter(getGestureResponse, "getGestureResponse");
            return GestureConfigMapper.INSTANCE.toPrivorioGestureConfig(getGestureResponse.getConfigData().getGestureStatus());
        };

        // The wrapper is declared as a raw type, so its generic types are not checked against the
        // callback and mapper.
        ApiServiceCallbackNotNullable nullable = new ApiServiceCallbackNotNullable<>(response, mapFunction);
        api.getGestureConfiguration(chargerId).enqueue(nullable);
    }

    @Override
    public void setGestureConfiguration(long chargerId, int status, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");

        // Success is true whenever a reply body reaches this function; the body's contents are not
        // inspected.
        Function1<ChargerConfigResponse, Boolean> mapFunction = configResponse -> configResponse != null;

        ApiServiceCallbackNotNullable nullable = new ApiServiceCallbackNotNullable<>(response, mapFunction);
        // The int status goes into the request unchanged, with no range check here.
        api.setGestureConfiguration(chargerId, new GestureConfigRequest(status)).enqueue(nullable);
    }
}
