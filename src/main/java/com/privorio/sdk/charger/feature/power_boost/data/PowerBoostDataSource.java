/*
 * Data-layer power boost contract: each call names a charger by id and reports once through
 * response, with errors typed as SdkInternalError.
 */
package com.privorio.sdk.charger.feature.power_boost.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioPowerBoost;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PowerBoostDataSource {
    /**
     * Success carries a Boolean, not the written value.
     */
    void setPowerBoost(long chargerId, int value, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);
    void isPowerBoostAvailable(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);
    /**
     * Success here carries a PrivorioPowerBoost model instead.
     */
    void getPowerBoost(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioPowerBoost>, Unit> response);
}
