/*
 * Contract for reading and writing a charger's MID configuration by charger id; results come back
 * through response, carrying the PrivorioMidConfig on read, Unit on write, or an SdkInternalError
 * on failure.
 */
package com.privorio.sdk.charger.feature.mid.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioMidConfig;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MidDataSource {

    void getMidConfig(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioMidConfig>, Unit> response);

    void setMidConfig(long chargerId, PrivorioMidConfig midConfig, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response);

}
