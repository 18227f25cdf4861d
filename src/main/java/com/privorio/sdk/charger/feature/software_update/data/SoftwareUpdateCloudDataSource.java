/*
 * Asks the remote API whether a charger has a software update and passes the outcome to a
 * caller-supplied function.
 */
package com.privorio.sdk.charger.feature.software_update.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.response.CheckUpdateResponse;
import com.privorio.sdk.internal.api.response.entity.CheckUpdateEntity;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SoftwareUpdateCloudDataSource implements SoftwareUpdateDataSource {

    /**
     * The API client that issues the update-check request, set once in the constructor.
     */
    private final PrivorioApi api;

    public SoftwareUpdateCloudDataSource(PrivorioApi api) {
        this.api = api;
    }

    @Override
    public void checkForSoftwareUpdate(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, CheckUpdateEntity>, Unit> response) {
        // The callback is built with the caller's function and CheckUpdateResponse::getResult,
        // which extracts the entity from the response before it reaches response.
        ApiServiceCallbackNotNullable apiServiceCallback =
                new ApiServiceCallbackNotNullable<>(response, CheckUpdateResponse::getResult);
        // The call is queued, not executed inline, so the method returns before response is
        // invoked.
        api.checkSoftwareUpdate(chargerId).enqueue(apiServiceCallback);
    }
}
