/*
 * Contract for fetching one charger's synced sessions, either one by index or as a total summary.
 * The index lookups use the Kotlin suspend shape: the continuation comes last and the Object
 * return carries either the result or a suspension marker, while the summary is delivered through
 * a callback instead.
 */
package com.privorio.sdk.charger.feature.pair.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.SyncedChargingSession;
import com.privorio.sdk.model.SyncedDischargingSession;
import com.privorio.sdk.model.TotalSessionsInfo;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Source of charging and discharging session data.
 */
public interface SessionsDataSource {

    /**
     * Get charging session.
     */
    Object getSessionAtPosition(long chargerId, int index, Continuation<? super PrivorioResult<? extends SdkInternalError, SyncedChargingSession>> continuation);

    /**
     * Get total sessions info.
     */
    void getSessionsInfo(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, TotalSessionsInfo>, Unit> response);

    /**
     * Discharging counterpart of the indexed charging lookup, with the same suspend shape.
     */
    Object getDischargeSessionAtPosition(long chargerId, int index, Continuation<? super PrivorioResult<? extends SdkInternalError, SyncedDischargingSession>> continuation);
}
