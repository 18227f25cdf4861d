/*
 * Stateless one-argument function that turns a ChargerStatusResponse into a StatusEntity by
 * delegating to ChargerMapper; StatusCloudDataSource passes the shared INSTANCE along with its API
 * callback.
 */
package com.privorio.sdk.charger.feature.status.data;

import com.privorio.sdk.charger.feature.status.data.entity.StatusEntity;
import com.privorio.sdk.internal.api.response.ChargerStatusResponse;
import com.privorio.sdk.internal.common.mapper.ChargerMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StatusResponseMapper extends Lambda<StatusEntity> implements Function1<ChargerStatusResponse, StatusEntity> {
    public static final StatusResponseMapper INSTANCE = new StatusResponseMapper();

    public StatusResponseMapper() {
        // The arity 1 given to Lambda matches Function1's single parameter.
        super(1);
    }

    @Override
    public final StatusEntity invoke(ChargerStatusResponse result) {
        Intrinsics.checkNotNullParameter(result, "result");
        return ChargerMapper.INSTANCE.toStatusEntity(result);
    }
}
