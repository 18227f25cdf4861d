/*
 * Fetches a charger's stored charging sessions, discharging sessions and session totals over
 * Bluetooth and maps the replies into SDK models. Each call follows the same path: build a request
 * object, serialize it to JSON with the BAPI serializer, wrap it with BapiUtils.serializeRequest
 * under "EaE", turn the formatted hex into text and send it to the device name resolved for the
 * charger. A reply is first read as an error object. It is read as the typed response only when
 * reading the error code throws. The two position lookups suspend until the reply arrives, while
 * the totals lookup launches a coroutine and answers through a callback. Charging sessions also
 * have their uid checked against the charger id.
 */
package com.privorio.sdk.charger.feature.sessions.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetDischargeSessionRequest
import com.privorio.sdk.internal.bapi.request.GetSessionRequest
import com.privorio.sdk.internal.bapi.request.GetSessionsInfoRequest
import com.privorio.sdk.internal.bapi.request.entity.GetDischargeSessionEntity
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetDischargeSessionResponse
import com.privorio.sdk.internal.bapi.response.GetSessionResponse
import com.privorio.sdk.internal.bapi.response.GetSessionsInfoResponse
import com.privorio.sdk.internal.bapi.response.entity.SessionEntity
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.mapper.SyncedSessionMapper
import com.privorio.sdk.model.SyncedChargingSession
import com.privorio.sdk.model.SyncedDischargingSession
import com.privorio.sdk.model.TotalSessionsInfo
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.HexUtil
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.extensions.hexToText
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Unless a scope is passed in, work launched by getSessionsInfo runs on a scope built from the
 * global context on the Default dispatcher, so it is not tied to any caller's lifecycle.
 */
internal class SessionsBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), SessionsDataSource {

    /**
     * Reads the charging session stored at the given position. The record passes through
     * checkAndRecoverValidUid before mapping, so the returned uid may differ from the one the
     * charger sent.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getSessionAtPosition(
        chargerId: Long,
        position: Int
    ): PrivorioResult<SdkInternalError, SyncedChargingSession> {
        val request = GetSessionRequest(position)
        val mapFunction: ((GetSessionResponse) -> SyncedChargingSession?) = {
            it.response?.let { record ->
                SyncedSessionMapper.INSTANCE.toPrivorioSyncedSession(
                    checkAndRecoverValidUid(
                        chargerId,
                        record
                    )
                )
            }
        }

        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(GetSessionRequest::class.java, BapiUtils.PrivorioBapiSerializer<GetSessionRequest>())
            .create()
            .toJson(request)
        // The serialized frame goes through hex formatting and hexToText before sending, so the
        // Bluetooth manager receives text rather than the hex string itself.
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        val deviceName = getDeviceName(chargerId, null)
        val bluetoothResult = toSdkBluetoothInternalResult(bluetoothManager.sendWaitingReadResult(deviceName, bapi))

        // Placeholder kept only if fold runs neither branch; each branch below overwrites it.
        var result: PrivorioResult<SdkInternalError, SyncedChargingSession> = failure(SdkInternalBluetoothError.Unknown())
        bluetoothResult.fold(
            { error -> result = failure(error) },
            { jsonResponse ->
                result = try {
                    // A response that parses as an error carries the charger's error code
                    failure(
                        parseSdkInternalBluetoothError(
                            Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                        )
                    )
                } catch (e: Exception) {
                    // Reading the error object threw, for example because Gson left its error
                    // field null when the reply had none, so the reply is treated as a normal
                    // session response.
                    e.doNothing()
                    try {
                        // Parsing into a JsonElement and printing it again yields compact JSON.
                        // Text that is not JSON throws here and ends as an Unknown failure.
                        val json = JsonParser.parseString(jsonResponse).toString()
                        PrivorioResult.Success(mapFunction(Gson().fromJson(json, GetSessionResponse::class.java)))
                            as PrivorioResult<SdkInternalError, SyncedChargingSession>
                    } catch (exception: Exception) {
                        // Any failure while parsing or inside mapFunction, including the uid
                        // recovery, is logged and reported as an Unknown Bluetooth error.
                        PrivorioLog.warning(exception.cause.toString())
                        failure(SdkInternalBluetoothError.Unknown())
                    }
                }
            }
        )
        return result
    }

    /**
     * Same request and reply flow as getSessionAtPosition, but the position is wrapped in a
     * GetDischargeSessionEntity and the mapped result gets no uid check.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getDischargeSessionAtPosition(chargerId: Long, position: Int): PrivorioResult<SdkInternalError, SyncedDischargingSession> {
        val request = GetDischargeSessionRequest(GetDischargeSessionEntity(position))
        val mapFunction: ((GetDischargeSessionResponse) -> SyncedDischargingSession?) = {
            it.response?.let { response -> SyncedSessionMapper.INSTANCE.toPrivorioDischargeSessionInfo(response) }
        }

        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetDischargeSessionRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetDischargeSessionRequest>()
            )
            .create()
            .toJson(request)
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        val deviceName = getDeviceName(chargerId, null)
        val bluetoothResult = toSdkBluetoothInternalResult(bluetoothManager.sendWaitingReadResult(deviceName, bapi))

        var result: PrivorioResult<SdkInternalError, SyncedDischargingSession> = failure(SdkInternalBluetoothError.Unknown())
        bluetoothResult.fold(
            { error -> result = failure(error) },
            { jsonResponse ->
                result = try {
                    failure(
                        parseSdkInternalBluetoothError(
                            Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                        )
                    )
                } catch (e: Exception) {
                    e.doNothing()
                    try {
                        val json = JsonParser.parseString(jsonResponse).toString()
                        PrivorioResult.Success(mapFunction(Gson().fromJson(json, GetDischargeSessionResponse::class.java)))
                            as PrivorioResult<SdkInternalError, SyncedDischargingSession>
                    } catch (exception: Exception) {
                        PrivorioLog.warning(exception.cause.toString())
                        failure(SdkInternalBluetoothError.Unknown())
                    }
                }
            }
        )
        return result
    }

    /**
     * Returns at once. The totals arrive later through response, which the Bluetooth callback
     * calls with the transport error, the charger's error code or the mapped totals.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSessionsInfo(chargerId: Long, response: (PrivorioResult<SdkInternalError, TotalSessionsInfo>) -> Unit) {
        val request = GetSessionsInfoRequest()
        val mapFunction: ((GetSessionsInfoResponse) -> TotalSessionsInfo?) = {
            it.response?.let { record -> SyncedSessionMapper.INSTANCE.toPrivorioTotalSessionsInfo(record) }
        }

        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(GetSessionsInfoRequest::class.java, BapiUtils.PrivorioBapiSerializer<GetSessionsInfoRequest>())
            .create()
            .toJson(request)
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        val deviceName = getDeviceName(chargerId, null)
        // Taken before launch, so the logged duration covers the coroutine start as well as the
        // Bluetooth round trip.
        val startRequestTime = System.currentTimeMillis()

        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { bluetoothResult ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    toSdkBluetoothInternalResult(bluetoothResult)
                )
                // The raw Bluetooth result is converted a second time here, separately from the
                // conversion passed to logBapi above.
                toSdkBluetoothInternalResult(bluetoothResult).fold(
                    { error -> response.invoke(failure(error)) },
                    { jsonResponse ->
                        val result: PrivorioResult<SdkInternalError, TotalSessionsInfo> = try {
                            failure(
                                parseSdkInternalBluetoothError(
                                    Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                                )
                            )
                        } catch (e: Exception) {
                            e.doNothing()
                            try {
                                // Unlike the position lookups, the raw reply is parsed directly
                                // without the JsonParser round trip, and only the exception
                                // message is logged on failure.
                                PrivorioResult.Success(mapFunction(Gson().fromJson(jsonResponse, GetSessionsInfoResponse::class.java)))
                                    as PrivorioResult<SdkInternalError, TotalSessionsInfo>
                            } catch (exception: Exception) {
                                PrivorioLog.warning(exception.message.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }
                        response.invoke(result)
                    }
                )
            }
        }
    }

    // A valid session uid starts with the charger id; otherwise the uid is rebuilt from the charger id
    private fun checkAndRecoverValidUid(charger: Long, session: SessionEntity): SessionEntity {
        // The check compares decimal text: charger 123 accepts uid 12345 as it stands, but uid
        // 45123 is rebuilt.
        return if (session.sessionId.toString().startsWith(charger.toString())) {
            session
        } else {
            val chargerLong = charger.toLong()
            // The computed uid is passed by position as the first argument of the data-class copy,
            // and the other fields are carried over unchanged.
            session.copy(calculateValidUid(chargerLong, session.sessionId))
        }
    }

    // Adds one 32-bit wrap (2^32) to the session id for every MAX_SN_WITHOUT_ERROR in the charger id
    private fun calculateValidUid(charger: Long, sessionId: Long): Long {
        // Integer division: charger 100000 gives factor 2, and any charger below 42949 gives 0,
        // which leaves the uid unchanged.
        val factor = charger / MAX_SN_WITHOUT_ERROR
        // Adding 4294967295 per factor and then factor once more totals factor × 2^32. For
        // example, sessionId 5 with factor 2 gives 8589934595, then 8589934597. The sum is
        // converted to unsigned and back to Long bit for bit.
        val predictedUid = (sessionId + (INT_32_MAX_VALUE * factor)).toULong()
        return predictedUid.plus(factor.toULong()).toLong()
    }

    companion object {
        private const val MAX_SN_WITHOUT_ERROR = 42949
        private const val INT_32_MAX_VALUE = 4294967295L
    }
}
