/*
 * Fetches a charger's status from the cloud API. getStatus queues an asynchronous API request and
 * passes its response to an ApiServiceCallbackNotNullable built from the caller's callback and the
 * shared StatusResponseMapper, so the caller hears back only through that callback.
 */
package com.privorio.sdk.charger.feature.status.data;

import com.privorio.sdk.charger.feature.status.data.entity.StatusEntity;
import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StatusCloudDataSource implements StatusDataSource {
    private final PrivorioApi api;

    public StatusCloudDataSource(PrivorioApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public void getStatus(long chargerId, int epsChargerId, Function1<? super PrivorioResult<? extends SdkInternalError, ? extends StatusEntity>, Unit> response) {
        // Kotlin's check fails fast with an exception if the callback is null, before any request
        // is made.
        Intrinsics.checkNotNullParameter(response, "response");
        ApiServiceCallbackNotNullable apiServiceCallbackNotNullable = new ApiServiceCallbackNotNullable<>(response, StatusResponseMapper.INSTANCE);
        // The method returns right after enqueueing, before any result exists.
        this.api.getChargerStatus(chargerId).enqueue(apiServiceCallbackNotNullable);
    }
}
