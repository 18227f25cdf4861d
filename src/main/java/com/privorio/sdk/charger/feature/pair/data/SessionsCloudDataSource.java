/*
 * Answers every session query with a success result that wraps null, without contacting any server
 * and ignoring the charger id and index. The two position lookups return at once instead of
 * suspending, and the summary is handed to the callback on the caller's thread before the method
 * returns.
 */
package com.privorio.sdk.charger.feature.pair.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.SyncedChargingSession;
import com.privorio.sdk.model.SyncedDischargingSession;
import com.privorio.sdk.model.TotalSessionsInfo;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SessionsCloudDataSource implements SessionsDataSource {

    @Override
    public Object getSessionAtPosition(long chargerId, int index, Continuation<? super PrivorioResult<? extends SdkInternalError, SyncedChargingSession>> continuation) {
        // Returned directly, so the continuation is never resumed and callers see a call that has
        // already completed.
        return new PrivorioResult.Success<>(null);
    }

    @Override
    public void getSessionsInfo(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, TotalSessionsInfo>, Unit> response) {
        // A null callback fails here before anything is delivered; the raw cast lets the success
        // value pass the wildcard generic type.
        Intrinsics.checkNotNullParameter(response, "response");
        ((Function1) response).invoke(new PrivorioResult.Success<>(null));
    }

    @Override
    public Object getDischargeSessionAtPosition(long chargerId, int index, Continuation<? super PrivorioResult<? extends SdkInternalError, SyncedDischargingSession>> continuation) {
        return new PrivorioResult.Success<>(null);
    }
}
