/*
 * Reads and writes a charger's battery configuration through the cloud API. Both operations follow
 * the same path: wrap the caller's callback with a mapping function in
 * ApiServiceCallbackNotNullable, then enqueue the request and return at once. BatteryConfigMapper
 * converts in both directions, from response attributes to the model for reads and from the model
 * to a request body for writes. Writes report a Boolean derived from the response's error flag
 * rather than the stored configuration.
 */
package com.privorio.sdk.charger.feature.battery_config.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.response.BaseResponse;
import com.privorio.sdk.internal.api.response.GetBatteryConfigResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.mapper.BatteryConfigMapper;
import com.privorio.sdk.model.PrivorioBatteryConfig;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryConfigCloudDataSource implements BatteryConfigDataSource {
    /**
     * Set once in the constructor and exposed read-only through getPrivorioApi.
     */
    private final PrivorioApi privorioApi;

    public BatteryConfigCloudDataSource(PrivorioApi privorioApi) {
        Intrinsics.checkNotNullParameter(privorioApi, "privorioApi");
        this.privorioApi = privorioApi;
    }

    public final PrivorioApi getPrivorioApi() {
        return this.privorioApi;
    }

    /**
     * Get the battery config for a specific charger.
     * @param chargerId The charger id.
     * @param response The callback with the result.
     */
    @Override
    public void getBatteryConfig(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioBatteryConfig>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");

        ApiServiceCallbackNotNullable<GetBatteryConfigResponse, PrivorioBatteryConfig> apiServiceCallback =
                new ApiServiceCallbackNotNullable<>(response, BatteryConfigCloudDataSource$getBatteryConfig$apiServiceCallback$1.INSTANCE);

        // enqueue does not block, so this method returns before the response arrives.
        privorioApi.getBatteryConfig(chargerId).enqueue(apiServiceCallback);
    }

    /**
     * Sets the battery config of a charger.
     * @param chargerId The charger id.
     * @param batteryConfig The battery config to be set.
     * @param response The callback with the result.
     */
    @Override
    public void setBatteryConfig(long chargerId, PrivorioBatteryConfig batteryConfig, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        // Both null checks run before any request is built, so a null argument throws
        // synchronously and never reaches the callback.
        Intrinsics.checkNotNullParameter(batteryConfig, "batteryConfig");
        Intrinsics.checkNotNullParameter(response, "response");

        BatteryConfigCloudDataSource$setBatteryConfig$mapFunction$1 mapFunction = BatteryConfigCloudDataSource$setBatteryConfig$mapFunction$1.INSTANCE;

        // The Boolean delivered to the caller is the negated error flag of the response.
        ApiServiceCallbackNotNullable<BaseResponse, Boolean> apiServiceCallback =
                new ApiServiceCallbackNotNullable<>(response, mapFunction);

        // The model is converted to a request here, before enqueue, so any exception from the
        // mapper reaches the caller directly rather than through the callback.
        privorioApi.setBatteryConfig(chargerId, BatteryConfigMapper.INSTANCE.toBatteryConfigRequest(batteryConfig))
                .enqueue(apiServiceCallback);
    }
}
