/*
 * Reboots a charger over Bluetooth. The reboot method serializes a RebootRequest into a framed
 * command and resolves the charger's device name. Inside a coroutine, it sends the command through
 * the Bluetooth manager and waits for the reply. It then logs the exchange with its elapsed time
 * and turns the reply into either a Boolean result or an internal error for the caller's callback.
 */
package com.privorio.sdk.charger.feature.reboot.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.bluetooth.internal.model.BluetoothError
import com.privorio.sdk.internal.bapi.request.RebootRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.RebootResponse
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

internal class RebootBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), RebootDataSource {
    override fun reboot(chargerId: Long, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        // A null response field maps to false, and that false is still delivered as a Success
        // value.
        val mapFunction = { rebootResponse: RebootResponse ->
            rebootResponse.response?.isContraBooleanTrueResponse() ?: false
        }
        val request = RebootRequest()
        // serializeNulls keeps null fields in the JSON, and the registered serializer decides how
        // RebootRequest is written.
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(RebootRequest::class.java, BapiUtils.PrivorioBapiSerializer<RebootRequest>())
            .create()
            .toJson(request)
        // BapiUtils frames the method tag together with the JSON, the resulting hex string is
        // formatted, and then it is converted to the text payload that the manager sends.
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        val deviceName = getDeviceName(chargerId, null)
        // The start time is taken before launching, so the logged duration includes coroutine
        // dispatch as well as the Bluetooth round trip.
        val startRequestTime = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { it: PrivorioResult<BluetoothError, String> ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    toSdkBluetoothInternalResult(it)
                )
                // A transport failure goes straight to the callback without any parsing.
                toSdkBluetoothInternalResult(it).fold(
                    { error -> response(failure(error)) },
                    { jsonResponse ->
                        // An error payload takes precedence; otherwise the reply is parsed as a reboot response
                        val result: PrivorioResult<SdkInternalError, Boolean> = try {
                            failure(
                                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java)
                                    .error.code.parseSdkInternalBluetoothError()
                            )
                        } catch (e: Exception) {
                            // Any exception from the error parse is taken to mean the payload is
                            // not an error reply, so parsing falls through to a reboot response.
                            e.doNothing()
                            try {
                                PrivorioResult.Success(
                                    mapFunction(Gson().fromJson(jsonResponse, RebootResponse::class.java))
                                )
                            } catch (e1: Exception) {
                                // A payload that is neither an error nor a reboot response is
                                // logged as a warning and reported as an unknown Bluetooth error.
                                PrivorioLog.warning(e1.message.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }
                        // The callback receives exactly one result for this reply: the parsed
                        // error, the Boolean, or Unknown.
                        response(result)
                    }
                )
            }
        }
    }
}
