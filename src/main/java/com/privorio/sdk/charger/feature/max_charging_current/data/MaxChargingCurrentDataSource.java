/*
 * Contract for pushing a charger's maximum charging current to a backing store, reporting success
 * as Unit or failure as an SdkInternalError through response.
 */
package com.privorio.sdk.charger.feature.max_charging_current.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MaxChargingCurrentDataSource {
    void setMaxChargingCurrent(long chargerId, int current, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response);
}
