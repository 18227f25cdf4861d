/*
 * Starts or stops charging on one charger through the cloud API. The boolean is encoded as a
 * string action code in the request body, and the call is enqueued asynchronously. Its outcome
 * goes to a callback adapter that wraps the caller's response function together with a no-op
 * success handler.
 */
package com.privorio.sdk.charger.feature.charging.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.request.StartStopChargingRequest;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ChargingCloudDataSource implements ChargingDataSource {

    private final PrivorioApi api;

    public ChargingCloudDataSource(@NotNull PrivorioApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public void startStopCharging(
            final long chargerId,
            final boolean start,
            @NotNull final Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response
    ) {
        Intrinsics.checkNotNullParameter(response, "response");

        // Routes the call outcome to response; the second argument handles a successful body, and
        // here it ignores it.
        ApiServiceCallbackNotNullable apiServiceCallback = new ApiServiceCallbackNotNullable<>(
                response,
                ChargingCloudDataSource$startStopCharging$apiServiceCallback$1.INSTANCE
        );

        // Action code: "2" when start is true, "1" when false; response runs later, from the
        // enqueued call's callback.
        api.startStopCharging(
                chargerId,
                new StartStopChargingRequest(
                        start ? "2" : "1"
                )
        ).enqueue(apiServiceCallback);
    }
}
