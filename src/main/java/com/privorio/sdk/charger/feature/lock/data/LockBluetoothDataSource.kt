/*
 * Reads and sets a charger's lock state over Bluetooth. Each request is serialized to JSON,
 * wrapped by BapiUtils.serializeRequest and HexUtil into the text frame that is sent, and sent
 * with sendWaitingReadResult on the injected coroutine scope. Both operations follow the same
 * path: resolve the device name from the id, record a start time, send, log the exchange with its
 * elapsed time, then fold the reply into a PrivorioResult. The methods do not wait for the reply,
 * and results reach the caller only through the response callback.
 */
package com.privorio.sdk.charger.feature.lock.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetLockStatusRequest
import com.privorio.sdk.internal.bapi.request.LockRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetLockStatusResponse
import com.privorio.sdk.internal.bapi.response.LockResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.HexUtil
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.extensions.hexToText
import com.privorio.wallboxutils.extensions.toHexString
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The default scope combines GlobalScope's context with Dispatchers.Default, so launched sends run
 * on background threads and are not tied to any scope the caller owns.
 */
class LockBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(
        GlobalScope.coroutineContext + Dispatchers.Default
    ),
) : BaseBluetoothDataSource(
    bluetoothManager = bluetoothManager,
    coroutineScope = coroutineScope
),
    LockDataSource {

    /**
     * The callback receives Success with the lock state, or a failure from the transport, from an
     * error payload or from a reply that cannot be mapped.
     */
    override fun getLockStatus(
        id: Long,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // The response field goes through toInt and back to a string before isTrueResponse
        // decides, and a null field gives false rather than a failure. Because this runs inside
        // the inner try below, an exception thrown here becomes an Unknown failure.
        val mapFunction: (GetLockStatusResponse) -> Boolean = { getLockStatusResponse ->
            getLockStatusResponse.response?.toInt()?.toString()?.isTrueResponse() ?: false
        }
        val request = GetLockStatusRequest()

        // serializeNulls keeps null fields in the output, and the registered
        // PrivorioBapiSerializer controls how the request object is written.
        val jsonRequest = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                GetLockStatusRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetLockStatusRequest>()
            )
            .create()
            .toJson(request)

        // This text frame is both what is sent and what logBapi records.
        val bapi = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", jsonRequest)
        ).hexToText()

        // The name is resolved once, with no session, before launching, so sending and logging use
        // the same device name.
        val deviceName = super.getDeviceName(
            id = id,
            sessionId = null
        )
        // The time is taken before launch, so the logged duration includes coroutine scheduling as
        // well as the Bluetooth round trip.
        val startRequestTime = System.currentTimeMillis()
        coroutineScope.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                bapi
            ) { result ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    result.toSdkBluetoothInternalResult()
                )
                result.toSdkBluetoothInternalResult()
                    .fold(
                        { error ->
                            response(failure(error))
                        },
                        { jsonResponse ->
                            // An error payload wins; otherwise the payload is mapped as a regular response
                            val finalResult = try {
                                // This branch wins only if parsing, reading error.code and
                                // parseSdkInternalBluetoothError all finish without throwing. Any
                                // exception in that chain sends the payload to the catch.
                                failure(
                                    Gson().fromJson(
                                        jsonResponse,
                                        ErrorBluetoothResponse::class.java
                                    ).error.code.parseSdkInternalBluetoothError()
                                )
                            } catch (e: Exception) {
                                // The first exception is discarded, because here it only means the
                                // payload was not read as an error reply.
                                e.doNothing()
                                try {
                                    PrivorioResult.Success(
                                        mapFunction(
                                            Gson().fromJson(
                                                jsonResponse,
                                                GetLockStatusResponse::class.java
                                            )
                                        )
                                    )
                                } catch (e: Exception) {
                                    // A payload that neither yields an error code nor maps to a
                                    // status ends as an Unknown failure, and only the exception
                                    // message is logged.
                                    PrivorioLog.warning(e.message.toString())
                                    failure(SdkInternalBluetoothError.Unknown())
                                }
                            }
                            // Each branch of the fold ends in exactly one call to response, so
                            // every reply handled here reaches the caller.
                            response(finalResult)
                        }
                    )
            }
        }
    }

    /**
     * Success here means only that the reply parsed as a LockResponse and carried no readable
     * error code, because the mapping ignores the content.
     */
    override fun setLockStatus(
        id: Long,
        locked: Boolean,
        userId: Long?,
        pinCode: Long?,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // The reply content is ignored: a parsed reply is taken as the charger's confirmation that it
        // took the requested state, lock or unlock alike.
        val mapFunction: (LockResponse) -> Boolean = { _ ->
            true
        }
        // toHexString is an extension on the nullable Long, so a missing PIN is passed to it
        // unchanged instead of being skipped.
        val hexPin = pinCode.toHexString()

        // locked is encoded as 1 for lock and 0 for unlock, so setLockStatus(id, false, ...) sends
        // 0 along with the optional userId and PIN.
        val request = LockRequest(if (locked) 1 else 0, userId, hexPin)

        val jsonRequest = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                LockRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<LockRequest>()
            )
            .create()
            .toJson(request)

        val bapi = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", jsonRequest)
        ).hexToText()

        val deviceName = super.getDeviceName(
            id = id,
            sessionId = null
        )
        val startRequestTime = System.currentTimeMillis()
        // This is the same send, log and parse sequence as getLockStatus, with LockResponse as the
        // success type.
        coroutineScope.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                bapi
            ) { result ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    result.toSdkBluetoothInternalResult()
                )
                result.toSdkBluetoothInternalResult()
                    .fold(
                        { error ->
                            response(failure(error))
                        },
                        { jsonResponse ->
                            // An error payload wins; otherwise the payload is mapped as a regular response
                            val finalResult = try {
                                failure(
                                    Gson().fromJson(
                                        jsonResponse,
                                        ErrorBluetoothResponse::class.java
                                    ).error.code.parseSdkInternalBluetoothError()
                                )
                            } catch (e: Exception) {
                                e.doNothing()
                                try {
                                    PrivorioResult.Success(
                                        mapFunction(
                                            Gson().fromJson(
                                                jsonResponse,
                                                LockResponse::class.java
                                            )
                                        )
                                    )
                                } catch (e: Exception) {
                                    // Even though mapFunction ignores the content, a reply that
                                    // fails the LockResponse parse still counts as an Unknown
                                    // failure rather than a confirmation.
                                    PrivorioLog.warning(e.message.toString())
                                    failure(SdkInternalBluetoothError.Unknown())
                                }
                            }
                            response(finalResult)
                        }
                    )
            }
        }
    }
}
