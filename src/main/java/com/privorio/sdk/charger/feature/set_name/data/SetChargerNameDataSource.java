package com.privorio.sdk.charger.feature.set_name.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets a charger's name. The result is delivered through the response callback.
 */
public interface SetChargerNameDataSource {
    void setChargerName(long chargerId, String name, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response);
}
