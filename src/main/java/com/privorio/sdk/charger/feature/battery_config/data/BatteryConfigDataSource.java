package com.privorio.sdk.charger.feature.battery_config.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioBatteryConfig;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Charger-scoped battery config access. setBatteryConfig reports a Boolean on success instead of a
 * unit value, so callers must check the value and not just the result type.
 */
public interface BatteryConfigDataSource {

    /**
     * Get the battery config for a specific charger.
     *
     * @param chargerId The charger id.
     * @param response  The callback with the result.
     */
    void getBatteryConfig(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioBatteryConfig>, Unit> response);

    /**
     * Sets the battery config of a charger.
     *
     * @param chargerId     The charger id.
     * @param batteryConfig The battery config to be set.
     * @param response      The callback with the result.
     */
    void setBatteryConfig(long chargerId, PrivorioBatteryConfig batteryConfig, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);
}
