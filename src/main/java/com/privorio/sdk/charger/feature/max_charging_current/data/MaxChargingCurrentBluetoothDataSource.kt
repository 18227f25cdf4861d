package com.privorio.sdk.charger.feature.max_charging_current.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.SetMaxChargingCurrentRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.SetMaxChargingCurrentResponse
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
 * Sends the max charging current to a charger over Bluetooth and reports the result through a
 * callback.
 */
internal class MaxChargingCurrentBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), MaxChargingCurrentDataSource {

    /**
     * Returns immediately. The response callback runs later inside the launched coroutine, on
     * Dispatchers.Default by default, not on the caller's thread.
     */
    override fun setMaxChargingCurrent(
        chargerId: Long,
        maxChargingCurrent: Int,
        response: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        // The parsed response carries nothing the caller needs. Success only requires that the
        // body parses as SetMaxChargingCurrentResponse, and it is then mapped to Unit.
        val call = { _: SetMaxChargingCurrentResponse -> }

        val request = SetMaxChargingCurrentRequest(maxChargingCurrent)
        // serializeNulls keeps null fields in the JSON instead of dropping them.
        val gson: Gson = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                SetMaxChargingCurrentRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetMaxChargingCurrentRequest>()
            )
            .create()
        val requestJsonString = gson.toJson(request)
        val requestHexString =
            HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", requestJsonString)).hexToText()
        val deviceName = getDeviceName(chargerId, null)
        // Captured before launch, so the logged latency includes coroutine scheduling as well as
        // the Bluetooth round trip.
        val startRequestTime = System.currentTimeMillis()
        coroutineScope.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, requestHexString) {
                // Every exchange is logged, including transport failures, before the caller is
                // notified.
                logBapi(
                    deviceName = deviceName,
                    requestTime = System.currentTimeMillis() - startRequestTime,
                    bapi = requestHexString,
                    result = it.toSdkBluetoothInternalResult()
                )
                // A transport-level failure is forwarded as is and the body is never parsed.
                it.toSdkBluetoothInternalResult().fold({
                    response(failure(it))
                }) { jsonString ->
                    // The charger answers either with an error object or with the expected response
                    val callResponse: PrivorioResult<SdkInternalError, Unit> = try {
                        // The error shape is tried first. If the body has no error object, reading
                        // error.error.code throws, and control falls through to the success parse.
                        val error = Gson().fromJson(
                            jsonString,
                            ErrorBluetoothResponse::class.java
                        )
                        failure<SdkInternalError>(parseSdkInternalBluetoothError(error.error.code))
                    } catch (e: Exception) {
                        e.doNothing()
                        try {
                            PrivorioResult.Success(
                                call(Gson().fromJson(jsonString, SetMaxChargingCurrentResponse::class.java))
                            )
                        } catch (e1: Exception) {
                            PrivorioLog.warning(e1.message.toString())
                            // A body that matches neither shape is reported as an unknown
                            // Bluetooth error rather than thrown.
                            failure(SdkInternalBluetoothError.Unknown())
                        }
                    }
                    response(callResponse)
                }
            }
        }
    }
}
