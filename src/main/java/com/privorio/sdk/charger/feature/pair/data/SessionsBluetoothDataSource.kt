/*
 * Fetches charging sessions, discharging sessions and session totals from a charger over Bluetooth
 * and maps each response into SDK models. The two session lookups are suspending calls through
 * handleBapiSync, while the totals lookup goes through handleBapiAsync and reports via a callback.
 * Charging session ids are checked against the charger id and rebuilt before mapping when they do
 * not contain it.
 */
package com.privorio.sdk.charger.feature.pair.data

import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetDischargeSessionRequest
import com.privorio.sdk.internal.bapi.request.GetSessionRequest
import com.privorio.sdk.internal.bapi.request.GetSessionsInfoRequest
import com.privorio.sdk.internal.bapi.request.entity.GetDischargeSessionEntity
import com.privorio.sdk.internal.bapi.response.GetDischargeSessionResponse
import com.privorio.sdk.internal.bapi.response.GetSessionResponse
import com.privorio.sdk.internal.bapi.response.GetSessionsInfoResponse
import com.privorio.sdk.internal.bapi.response.entity.SessionEntity
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.mapper.SyncedSessionMapper
import com.privorio.sdk.model.SyncedChargingSession
import com.privorio.sdk.model.SyncedDischargingSession
import com.privorio.sdk.model.TotalSessionsInfo
import com.privorio.wallboxutils.model.PrivorioResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * Unless a scope is passed, work runs on Dispatchers.IO in a new scope built from GlobalScope's
 * context.
 */
class SessionsBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.IO)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope),
    SessionsDataSource {

    companion object {
        /**
         * This is 2^32 − 1, the largest unsigned 32-bit value.
         */
        private const val INT_32_MAX_VALUE = 4294967295
        private const val MAX_SN_WITHOUT_ERROR = 42949
    }

    // Rebuilds the full session id from the 32-bit value reported by the charger
    private fun calculateValidUid(chargerId: Long, sessionId: Long): Long {
        // Integer division, so any chargerId below 42949 gives 0 and leaves the session id
        // unchanged; for example, 100000 / 42949 = 2.
        val serialNumber = chargerId.div(MAX_SN_WITHOUT_ERROR)
        // (2^32 − 1) × n + n equals n × 2^32, so this adds whole 32-bit blocks; with sessionId 5
        // and n = 2 the result is 5 + 8589934590 + 2 = 8589934597.
        return sessionId + (INT_32_MAX_VALUE * serialNumber.toLong()) + serialNumber.toLong()
    }

    private fun checkAndRecoverValidUid(chargerId: Long, sessionEntity: SessionEntity): SessionEntity {
        // Compares decimal strings, so an id whose digits include the charger id's digits anywhere
        // is kept as is.
        if (sessionEntity.sessionId.toString().contains(chargerId.toString())) return sessionEntity

        // Otherwise returns a copy built with the rebuilt id as its first constructor argument.
        return sessionEntity.copy(calculateValidUid(
            chargerId,
            sessionEntity.sessionId.toLong()
        ))
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getDischargeSessionAtPosition(
        chargerId: Long,
        position: Int
    ): PrivorioResult<SdkInternalError, SyncedDischargingSession> {
        // A missing response maps to null, and the result is cast to the non-null session type.
        return handleBapiSync(
            chargerId,
            GetDischargeSessionRequest(GetDischargeSessionEntity(position)),
            { getDischargeSessionResponse: GetDischargeSessionResponse ->
                getDischargeSessionResponse.response?.let { r -> SyncedSessionMapper.INSTANCE.toPrivorioDischargeSessionInfo(r) }
            }
        ) as PrivorioResult<SdkInternalError, SyncedDischargingSession>
    }

    override suspend fun getSessionAtPosition(
        chargerId: Long,
        position: Int
    ): PrivorioResult<SdkInternalError, SyncedChargingSession> {
        // Unlike the discharge lookup, a missing response here throws a NullPointerException from
        // !! inside the mapper lambda.
        return handleBapiSync(
            chargerId,
            GetSessionRequest(position),
            { getSessionResponse: GetSessionResponse ->
                getSessionResponse.response!!.let { r ->
                    SyncedSessionMapper.INSTANCE.toPrivorioSyncedSession(
                        checkAndRecoverValidUid(chargerId, r)
                    )
                }
            }
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSessionsInfo(
        chargerId: Long,
        response: (PrivorioResult<SdkInternalError, TotalSessionsInfo>) -> Unit
    ) {
        // The callback is cast to accept a nullable value, so a missing response reaches it as
        // null.
        return handleBapiAsync(
            chargerId,
            GetSessionsInfoRequest(),
            response as (PrivorioResult<SdkInternalError, TotalSessionsInfo?>) -> Unit,
            { getSessionsInfoResponse: GetSessionsInfoResponse ->
                getSessionsInfoResponse.response?.let { SyncedSessionMapper.INSTANCE.toPrivorioTotalSessionsInfo(it) }
            }
        )
    }

}
