/*
 * Contract for reading charging-session data of one charger by its id: a totals summary through a
 * callback, and single charging or discharging sessions by position in suspend-style form. The
 * error side on every path is SdkInternalError.
 */
package com.privorio.sdk.charger.feature.sessions.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.SyncedChargingSession;
import com.privorio.sdk.model.SyncedDischargingSession;
import com.privorio.sdk.model.TotalSessionsInfo;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SessionsDataSource {

    void getSessionsInfo(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, TotalSessionsInfo>, Unit> response);

    /**
     * Suspend-style signature: the result can arrive through the Continuation, and the Object
     * return type lets an implementation hand back the result directly instead.
     */
    Object getSessionAtPosition(long chargerId, int position, Continuation<? super PrivorioResult<? extends SdkInternalError, SyncedChargingSession>> continuation);

    Object getDischargeSessionAtPosition(long chargerId, int position, Continuation<? super PrivorioResult<? extends SdkInternalError, SyncedDischargingSession>> continuation);

}
