/*
 * Internal grid-code contract: read a charger's current grid code, list regulations, and set a new
 * code, each reporting through a callback with SdkInternalError failures.
 */
package com.privorio.sdk.charger.feature.grid_code.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioGridCode;
import com.privorio.sdk.model.PrivorioGridCodeRegulation;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface GridCodeDataSource {
    void getGridCode(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioGridCode>, Unit> response);

    /**
     * No charger id is taken, so the regulation list is not tied to one charger.
     */
    void getGridCodeRegulations(Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<? extends PrivorioGridCodeRegulation>>, Unit> response);

    void setGridCode(long chargerId, PrivorioGridCode gridCode, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);
}
