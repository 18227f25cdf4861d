/*
 * Abstraction over where charger status comes from; implementations hand either a StatusEntity or
 * an SdkInternalError to the response callback instead of returning a value.
 */
package com.privorio.sdk.charger.feature.status.data;

import com.privorio.sdk.charger.feature.status.data.entity.StatusEntity;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface StatusDataSource {
    void getStatus(long chargerId, int epsChargerId, Function1<? super PrivorioResult<? extends SdkInternalError, ? extends StatusEntity>, Unit> response);
}
