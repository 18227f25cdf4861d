/*
 * Stateless mapping step that getPowerInfusion passes to ApiServiceCallbackNotNullable. It turns
 * the attributes of a PowerInfusionResponse into a PrivorioPowerInfusion through
 * PowerInfusionMapper, and the callback then delivers that model as success.
 */
package com.privorio.sdk.charger.feature.power_infusion.data;

import com.privorio.sdk.internal.api.response.PowerInfusionResponse;
import com.privorio.sdk.internal.common.mapper.PowerInfusionMapper;
import com.privorio.sdk.model.PrivorioPowerInfusion;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PowerInfusionCloudDataSource$getPowerInfusion$apiServiceCallback$1 extends Lambda<PrivorioPowerInfusion> implements Function1<PowerInfusionResponse, PrivorioPowerInfusion> {
    /**
     * One shared instance is enough because the function keeps no state.
     */
    public static final PowerInfusionCloudDataSource$getPowerInfusion$apiServiceCallback$1 INSTANCE = new PowerInfusionCloudDataSource$getPowerInfusion$apiServiceCallback$1();

    public PowerInfusionCloudDataSource$getPowerInfusion$apiServiceCallback$1() {
        // Arity 1 tells Lambda that this function takes one argument.
        super(1);
    }

    @Override
    public final PrivorioPowerInfusion invoke(PowerInfusionResponse result) {
        // A null response body throws here instead of reaching the mapper.
        Intrinsics.checkNotNullParameter(result, "result");
        return PowerInfusionMapper.INSTANCE.toPrivorioPowerInfusion(result.getAttributes());
    }
}
