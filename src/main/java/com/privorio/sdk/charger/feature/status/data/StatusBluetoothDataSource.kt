/*
 * Reads a charger's status over Bluetooth in two sequential exchanges: first the lock state, then
 * the general status, with the lock result passed into the status mapping. Each exchange builds a
 * request, serializes it to JSON with a custom serializer, wraps it with
 * BapiUtils.serializeRequest, formats it as hex and converts it to text, then sends it from a
 * launched coroutine and waits for the reply. Every reply is logged with its elapsed time, parsed
 * first as an error response and, only if that parse throws, as the expected response. Results
 * reach callers only through callbacks.
 */
package com.privorio.sdk.charger.feature.status.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.charger.feature.status.data.entity.StatusEntity
import com.privorio.sdk.internal.bapi.request.GetLockStatusRequest
import com.privorio.sdk.internal.bapi.request.GetStatusRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetLockStatusResponse
import com.privorio.sdk.internal.bapi.response.GetStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.mapper.ChargerMapper
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.bapi.BapiUtils.PrivorioBapiSerializer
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
 * The default scope combines GlobalScope's context with Dispatchers.Default, so requests launched
 * here are not bound to a caller's lifecycle unless another scope is passed in.
 */
internal class StatusBluetoothDataSource(
        bluetoothManager: PrivorioBTManager,
        coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) :
    BaseBluetoothDataSource(bluetoothManager, coroutineScope),
    StatusDataSource {

    private fun getLockStatus(id: Long, function: (PrivorioResult<SdkInternalError,Boolean>) -> Unit) {
        // Any null along the chain, such as a reply without a response value, yields false, so a
        // missing lock value is reported as unlocked rather than as an error; the value passes
        // through Int before the check, so, for example, a numeric 1 reaches isTrueResponse as
        // "1".
        val mapFunction = { result : GetLockStatusResponse ->
            val locked = result.response?.toInt()?.toString()?.isTrueResponse()
            locked ?: false
        }
        val request = GetLockStatusRequest()
        // serializeNulls keeps null fields in the JSON, and the registered serializer decides how
        // the request object is written; the status request below is built the same way.
        val dataToSend = GsonBuilder().serializeNulls().registerTypeAdapter(GetLockStatusRequest::class.java,
                PrivorioBapiSerializer<GetLockStatusRequest>()).create().toJson(request)
        val serializedData = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", dataToSend)).hexToText()
        val deviceName = getDeviceName(id, null)
        // The timestamp is taken before the launch, so the logged duration includes coroutine
        // dispatch as well as the Bluetooth round trip.
        val initMillis = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, serializedData) { result ->
                logBapi(deviceName, System.currentTimeMillis() - initMillis,serializedData, result.toSdkBluetoothInternalResult())
                // Transport-level failures go straight to the callback without any JSON parsing.
                result.toSdkBluetoothInternalResult().fold({
                    function(failure(it))
                }, { jsonResponse ->
                    // A response that parses as an error is reported as failure; otherwise it is mapped
                    val response: PrivorioResult<SdkInternalError, Boolean> = try {
                        // This parse succeeds only when the reply carries a reachable error code;
                        // a normal reply makes it throw, which hands control to the success parse
                        // in the catch block.
                        failure(Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java)
                            .error.code.parseSdkInternalBluetoothError())
                    } catch (e: Exception) {
                        e.doNothing()
                        try {
                            // If this parse or the mapping throws, the message is logged and the
                            // caller gets an Unknown Bluetooth error instead of an exception.
                            PrivorioResult.Success(mapFunction(Gson().fromJson(jsonResponse, GetLockStatusResponse::class.java)))
                        } catch (e1: Exception) {
                            PrivorioLog.warning(e1.message.toString())
                            failure(SdkInternalBluetoothError.Unknown())
                        }
                    }
                    function(response)
                })
            }
        }
    }

    override fun getStatus(
        chargerId: Long,
        maxAvailableCurrent: Int,
        response: (PrivorioResult<SdkInternalError, StatusEntity>) -> Unit
    ) {
        // The lock request must finish first because its result is an input to the status mapping;
        // if it fails, that error is returned and no status request is sent.
        getLockStatus(chargerId) {
            it.fold({ error ->
                response(failure(error))
            }, { isLocked ->

                val mapFunction = { result : GetStatusResponse ->
                    result.response?.let {
                        // Combines the lock flag from the first exchange and the caller's
                        // maxAvailableCurrent with the status payload; a reply without a response
                        // value maps to null.
                        ChargerMapper.INSTANCE.toStatusEntity(it, maxAvailableCurrent, isLocked)
                    }
                }
                val request = GetStatusRequest()
                val dataToSend = GsonBuilder().serializeNulls().registerTypeAdapter(GetStatusRequest::class.java,
                    PrivorioBapiSerializer<GetStatusRequest>()).create().toJson(request)
                val serializedData = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", dataToSend)).hexToText()
                val deviceName = getDeviceName(chargerId, null)
                val initMillis = System.currentTimeMillis()
                coroutineContext.launch {
                    bluetoothManager.sendWaitingReadResult(deviceName, serializedData) { result ->
                        logBapi(deviceName, System.currentTimeMillis() - initMillis, serializedData, result.toSdkBluetoothInternalResult())
                        result.toSdkBluetoothInternalResult().fold({ error ->
                            response(failure(error))
                        }, { jsonResponse ->
                            val statusResponse: PrivorioResult<SdkInternalError, StatusEntity?> =
                                try {
                                    failure(Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java)
                                        .error.code.parseSdkInternalBluetoothError())
                                } catch (e: Exception) {
                                    e.doNothing()
                                    try {
                                        // Turning a null mapping into an exception routes it
                                        // through the catch below, so the caller receives an
                                        // Unknown failure rather than a Success with no payload.
                                        PrivorioResult.Success(mapFunction(Gson().fromJson(jsonResponse, GetStatusResponse::class.java))
                                            ?: throw IllegalStateException("Status response has no response field"))
                                    } catch (e1: Exception) {
                                        PrivorioLog.warning(e1.message.toString())
                                        failure(SdkInternalBluetoothError.Unknown())
                                    }
                                }
                            // The payload is never null here: when the status response has no
                            // "response" field, the reply is reported as an unknown Bluetooth
                            // error instead of a Success.
                            @Suppress("UNCHECKED_CAST")
                            response(statusResponse as PrivorioResult<SdkInternalError, StatusEntity>)
                        })
                    }
                }
            })
        }
    }

}
