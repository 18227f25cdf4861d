/*
 * Reads and writes a charger's auto-lock setting through the cloud API. Each call wraps the
 * caller's callback in ApiServiceCallbackNotNullable together with a mapping function, then
 * enqueues the request. The method returns at once, and the result arrives later through the
 * callback. Reads map the response into PrivorioAutoLock. Writes encode the model as string fields
 * and drop the response body.
 */
package com.privorio.sdk.charger.feature.auto_lock.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.request.AutoLockRequest;
import com.privorio.sdk.internal.api.response.ChargerConfigResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioAutoLock;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AutoLockCloudDataSource implements AutoLockDataSource {
    /**
     * This is the only state, shared by both operations and set once in the constructor.
     */
    private final PrivorioApi api;

    public AutoLockCloudDataSource(PrivorioApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public void getAutoLock(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioAutoLock>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");

        ApiServiceCallbackNotNullable<ChargerConfigResponse, PrivorioAutoLock> apiServiceCallback =
                new ApiServiceCallbackNotNullable<>(response, AutoLockCloudDataSource$getAutoLock$apiServiceCallback$1.INSTANCE);

        // enqueue does not block: the response callback reaches the caller asynchronously.
        api.getAutoLock(chargerId).enqueue(apiServiceCallback);
    }

    @Override
    public void setAutoLock(long chargerId, PrivorioAutoLock autoLock, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(autoLock, "autoLock");
        Intrinsics.checkNotNullParameter(response, "response");

        AutoLockCloudDataSource$setAutoLock$mapFunction$1 mapFunction = AutoLockCloudDataSource$setAutoLock$mapFunction$1.INSTANCE;

        // The flag is sent as a string: "1" when enabled and "0" when disabled.
        String isEnabled = autoLock.isEnabled() ? "1" : "0";
        // The stored time is sent only when the lock is enabled. For example, enabled with 30
        // seconds sends "1" and "30", while disabled sends "0" and "0" whatever time the model
        // holds.
        String time = autoLock.isEnabled() ? String.valueOf(autoLock.getTimeInSeconds()) : "0";
        AutoLockRequest autoLockRequest = new AutoLockRequest(isEnabled, time);

        ApiServiceCallbackNotNullable<ChargerConfigResponse, Unit> apiServiceCallback =
                new ApiServiceCallbackNotNullable<>(response, mapFunction);

        api.setAutoLock(chargerId, autoLockRequest).enqueue(apiServiceCallback);
    }
}
