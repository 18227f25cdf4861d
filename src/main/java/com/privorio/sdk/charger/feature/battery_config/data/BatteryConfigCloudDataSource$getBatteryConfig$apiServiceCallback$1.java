/*
 * Converts the cloud battery-config response into PrivorioBatteryConfig by passing only its
 * attributes to BatteryConfigMapper. BatteryConfigCloudDataSource.getBatteryConfig uses it as the
 * mapping step for its API callback.
 */
package com.privorio.sdk.charger.feature.battery_config.data;

import com.privorio.sdk.internal.api.response.GetBatteryConfigResponse;
import com.privorio.sdk.internal.common.mapper.BatteryConfigMapper;
import com.privorio.sdk.model.PrivorioBatteryConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BatteryConfigCloudDataSource$getBatteryConfig$apiServiceCallback$1 extends Lambda<PrivorioBatteryConfig> implements Function1<GetBatteryConfigResponse, PrivorioBatteryConfig> {
    /**
     * The class holds no state, so every getBatteryConfig call reuses this single instance.
     */
    public static final BatteryConfigCloudDataSource$getBatteryConfig$apiServiceCallback$1 INSTANCE = new BatteryConfigCloudDataSource$getBatteryConfig$apiServiceCallback$1();

    public BatteryConfigCloudDataSource$getBatteryConfig$apiServiceCallback$1() {
        super(1);
    }

    @Override
    public final PrivorioBatteryConfig invoke(GetBatteryConfigResponse result) {
        // A null response throws here, before the mapper is reached.
        Intrinsics.checkNotNullParameter(result, "result");
        return BatteryConfigMapper.INSTANCE.toPrivorioBatteryConfig(result.getAttributes());
    }
}
