/*
 * Sends a start or stop charging command to a charger over Bluetooth and reports the outcome
 * through a callback. The request is built as JSON and wrapped by BapiUtils into a hex frame,
 * which is converted to text. That text is sent from a coroutine launched in the scope given to
 * the base class. The reply is logged, then mapped to either an SDK error or success, so the
 * callback always runs after startStopCharging has returned.
 */
package com.privorio.sdk.charger.feature.charging.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.bluetooth.internal.model.BluetoothError
import com.privorio.sdk.internal.bapi.request.StartStopChargingRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.StartStopChargingResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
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
 * The default scope combines GlobalScope's context with Dispatchers.Default, so launched work is
 * not tied to a caller's lifecycle unless a scope is passed in.
 */
internal class ChargingBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), ChargingDataSource {

    override fun startStopCharging(chargerId: Long, start: Boolean, response: (PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        // The start/stop reply carries no payload
        val mapFunction: (StartStopChargingResponse) -> Unit = { _ -> }
        // The command encodes start as 1 and stop as 0.
        val request = StartStopChargingRequest(if (start) 1 else 0)
        // serializeNulls keeps null fields in the output, and the request type is written by the
        // BapiUtils serializer.
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(StartStopChargingRequest::class.java, BapiUtils.PrivorioBapiSerializer<StartStopChargingRequest>())
            .create()
            .toJson(request)
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        val deviceName = getDeviceName(chargerId, null)
        // Captured before launching so the logged duration includes the wait for the reply.
        val startRequestTime = System.currentTimeMillis()
        // launch is called on the scope held by the base class, so this method returns without
        // waiting for the send.
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { it: PrivorioResult<BluetoothError, String> ->
                logBapi(deviceName, System.currentTimeMillis() - startRequestTime, bapi, toSdkBluetoothInternalResult(it))
                // Transport errors go straight to the callback; only a received reply string is
                // parsed further.
                toSdkBluetoothInternalResult(it).fold(
                    { error: SdkInternalError -> response(failure(error)) },
                    { jsonResponse: String ->
                        // A reply is first read as a device error; otherwise it is the command's own response
                        val result: PrivorioResult<SdkInternalError, Unit> = try {
                            // A reply that parses with an error code becomes that failure, so a
                            // reply matching both shapes counts as an error.
                            failure(
                                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java)
                                    .error.code.parseSdkInternalBluetoothError()
                            )
                        } catch (e: Exception) {
                            // Any exception while parsing or reading the error code, such as a
                            // reply without an error object, means the reply is treated as the
                            // command's response.
                            e.doNothing()
                            try {
                                PrivorioResult.Success(mapFunction(Gson().fromJson(jsonResponse, StartStopChargingResponse::class.java)))
                            } catch (e1: Exception) {
                                // A reply that fits neither shape is logged and reported as an
                                // Unknown Bluetooth error.
                                PrivorioLog.warning(e1.message.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }
                        response(result)
                    }
                )
            }
        }
    }
}
