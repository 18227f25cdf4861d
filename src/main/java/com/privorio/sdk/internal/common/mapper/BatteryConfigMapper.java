package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.request.SetBatteryConfigData;
import com.privorio.sdk.internal.api.request.SetBatteryConfigRequest;
import com.privorio.sdk.internal.bapi.response.entity.BatteryConfigEntity;
import com.privorio.sdk.model.PrivorioBatteryConfig;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryConfigMapper {
    public static final BatteryConfigMapper INSTANCE = new BatteryConfigMapper();
    /**
     * This is the fixed type tag sent with every battery configuration request.
     */
    private static final String BATTERY_CONFIG_TYPE = "charger_soc_range";

    private BatteryConfigMapper() {
    }

    /** Converts a bAPI [BatteryConfigEntity] into a [PrivorioBatteryConfig]. */
    public final PrivorioBatteryConfig toPrivorioBatteryConfig(BatteryConfigEntity receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toPrivorioBatteryConfig");
        // The bAPI and API entities map identically, taking the maximum percentage first and then
        // the minimum.
        return new PrivorioBatteryConfig(receiver.getMaxBatteryPercentage(), receiver.getMinBatteryPercentage());
    }

    /** Converts an API battery config entity into a [PrivorioBatteryConfig]. */
    public final PrivorioBatteryConfig toPrivorioBatteryConfig(com.privorio.sdk.internal.api.response.entity.BatteryConfigEntity receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toPrivorioBatteryConfig");
        return new PrivorioBatteryConfig(receiver.getMaxBatteryPercentage(), receiver.getMinBatteryPercentage());
    }

    /** Converts a [PrivorioBatteryConfig] object back to a [SetBatteryConfigRequest]. */
    public final SetBatteryConfigRequest toBatteryConfigRequest(PrivorioBatteryConfig receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toBatteryConfigRequest");
        int maxBatteryPercentage = receiver.getMaxBatteryPercentage();
        int minBatteryPercentage = receiver.getMinBatteryPercentage();
        // The entity constructor takes the minimum first and then the maximum, the reverse of
        // PrivorioBatteryConfig; swapping these silently inverts the range.
        com.privorio.sdk.internal.api.response.entity.BatteryConfigEntity entity = new com.privorio.sdk.internal.api.response.entity.BatteryConfigEntity(minBatteryPercentage, maxBatteryPercentage);
        SetBatteryConfigData setBatteryConfigData = new SetBatteryConfigData(BATTERY_CONFIG_TYPE, entity);
        return new SetBatteryConfigRequest(setBatteryConfigData);
    }
}
