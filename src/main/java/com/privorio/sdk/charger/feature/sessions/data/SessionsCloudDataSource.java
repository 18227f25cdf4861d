/*
 * Cloud-side implementation of SessionsDataSource in which every call reports a successful result
 * carrying null, whatever charger id or position is given.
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

public final class SessionsCloudDataSource implements SessionsDataSource {
    /**
     * The response callback is invoked synchronously on the calling thread, before this method
     * returns, with a Success holding a null TotalSessionsInfo.
     */
    @Override
    public void getSessionsInfo(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, TotalSessionsInfo>, Unit> response) {
        ((Function1) response).invoke(new PrivorioResult.Success<>(null));
    }

    /**
     * Both position-based lookups return their Success result directly as the method's value and
     * never use the continuation, so a caller awaiting them receives the null session at once.
     */
    @Override
    public Object getSessionAtPosition(long chargerId, int position, Continuation<? super PrivorioResult<? extends SdkInternalError, SyncedChargingSession>> continuation) {
        return new PrivorioResult.Success<>(null);
    }

    @Override
    public Object getDischargeSessionAtPosition(long chargerId, int position, Continuation<? super PrivorioResult<? extends SdkInternalError, SyncedDischargingSession>> continuation) {
        return new PrivorioResult.Success<>(null);
    }

}
