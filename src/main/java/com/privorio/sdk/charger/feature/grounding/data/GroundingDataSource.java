/*
 * Internal grounding contract keyed by charger id, reporting SdkInternalError failures through
 * callbacks; the status to set is a raw int, and both operations give a Boolean on success.
 */
package com.privorio.sdk.charger.feature.grounding.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface GroundingDataSource {
    void isGroundingEnabled(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);

    void setGroundingStatus(long chargerId, int status, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response);

}
