package com.privorio.sdk.charger.feature.status.data;

import com.privorio.sdk.charger.feature.status.data.entity.StatusEntity;
import com.privorio.sdk.internal.api.response.ChargerStatusResponse;
import com.privorio.sdk.internal.common.mapper.ChargerMapper;

import kotlin.jvm.functions.Function1;

import unnamed.d82;
import unnamed.wc2;

/**
 * Stateless mapper from the API status response to the status entity, shared through INSTANCE.
 */
final class StatusResponseMapper extends wc2<StatusEntity> implements Function1<ChargerStatusResponse, StatusEntity> {
    public static final StatusResponseMapper INSTANCE = new StatusResponseMapper();

    public StatusResponseMapper() {
        // The argument 1 matches the single parameter of invoke.
        super(1);
    }

    @Override
    public final StatusEntity invoke(ChargerStatusResponse result) {
        d82.i(result, "result");
        return ChargerMapper.INSTANCE.toStatusEntity(result);
    }
}
