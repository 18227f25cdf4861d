/*
 * Reads and changes a charger's lock state through the remote API, turning each API response into
 * a Boolean result for the caller. Both methods build an ApiServiceCallbackNotNullable from the
 * caller's response function and a mapper that pulls the lock flag out of the response body. They
 * then enqueue the API call with that callback, so the outcome reaches the caller only through
 * response, never as a return value.
 */
package com.privorio.sdk.charger.feature.lock.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.request.LockRequest;
import com.privorio.sdk.internal.api.response.ChargerConfigResponse;
import com.privorio.sdk.internal.api.response.ChargerStatusResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LockCloudDataSource implements LockDataSource {

    private final PrivorioApi api;

    public LockCloudDataSource(PrivorioApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public void getLockStatus(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ApiServiceCallbackNotNullable<ChargerStatusResponse, Boolean> callback = new ApiServiceCallbackNotNullable<>(
                response,
                result -> {
                    Intrinsics.checkNotNullParameter(result, "result");
                    // The status response nests the flag under its config data, while the set call
                    // below reads it straight off the config response the server returns.
                    return result.getConfigData().isLocked();
                }
        );
        api.getLockStatus(chargerId).enqueue(callback);
    }

    @Override
    public void setLockStatus(long chargerId, boolean isDeviceLocking, Long groupId, Long userId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ApiServiceCallbackNotNullable<ChargerConfigResponse, Boolean> callback = new ApiServiceCallbackNotNullable<>(
                response,
                result -> {
                    Intrinsics.checkNotNullParameter(result, "result");
                    return result.isLocked();
                }
        );
        // The request carries the lock state as a string: true becomes "1" and false becomes "0".
        String value = isDeviceLocking ? "1" : "0";
        api.setLockStatus(chargerId, new LockRequest(value)).enqueue(callback);
    }
}
