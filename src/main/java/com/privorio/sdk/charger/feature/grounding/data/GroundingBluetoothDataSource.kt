/*
 * Sends grounding queries and updates to a charger over Bluetooth and reports each outcome through
 * a callback. Both methods follow the same steps: serialize the request to JSON, wrap it as a BAPI
 * frame, send it in a coroutine, and wait for the read result. Each result is logged with its
 * elapsed time. It is then decoded first as an error payload and then as the typed status
 * response. The caller's callback receives a failure or a Boolean, and runs later from the
 * Bluetooth callback rather than before the method returns.
 */
package com.privorio.sdk.charger.feature.grounding.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetGroundingStatusRequest
import com.privorio.sdk.internal.bapi.request.SetGroundingStatusRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetGroundingStatusResponse
import com.privorio.sdk.internal.bapi.response.SetGroundingStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.bapi.BapiUtils.PrivorioBapiSerializer
import com.privorio.wallboxutils.extensions.HexUtil
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.extensions.hexToText
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import kotlinx.coroutines.launch

internal class GroundingBluetoothDataSource(bluetoothManager: PrivorioBTManager) : BaseBluetoothDataSource(bluetoothManager), GroundingDataSource {

    override fun isGroundingEnabled(deviceId: Long, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        // A reply whose response field is absent or null counts as grounding disabled (false), not
        // as a failure.
        val mapFunction: (GetGroundingStatusResponse) -> Boolean = {getGroundingStatusResponse ->
            getGroundingStatusResponse.response?.isTrueResponse() ?: false
        }
        val request = GetGroundingStatusRequest()
        // The BAPI serializer is registered for this request type only, and serializeNulls keeps
        // null fields in the JSON.
        val requestJson = GsonBuilder().serializeNulls().registerTypeAdapter(GetGroundingStatusRequest::class.java, PrivorioBapiSerializer<GetGroundingStatusRequest>()).create().toJson(request)
        // The resulting text is both the payload sent to the device and the value passed to
        // logBapi.
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", requestJson)).hexToText()
        val deviceName = super.getDeviceName(deviceId, null)
        // The start time is captured before launch, so the logged duration covers coroutine
        // scheduling as well as the Bluetooth round trip.
        val currentTime = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                bapi
            ) {
                // Logging runs for every outcome, failures included, before the caller's callback
                // is invoked.
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - currentTime,
                    bapi,
                    it.toSdkBluetoothInternalResult())
                val handleResponse: (SdkInternalError) -> Unit = {error ->
                    response(error.failure())
                }
                val handleData: (String) -> Unit = {
                        data ->
                    val sdkInternalResponse = try {
                        // The error shape is tried first. A normal status payload has no error
                        // object, so reading error.code throws, and control falls through to the
                        // typed parse below.
                        val errorBluetoothResponse = Gson().fromJson(data, ErrorBluetoothResponse::class.java)
                        errorBluetoothResponse.error.code.parseSdkInternalBluetoothError().failure()
                    } catch (e: Exception) {
                        doNothing(e)
                        // This parse runs only when the payload could not be read as a device
                        // error.
                        try {
                            val prePlugResponse = Gson().fromJson(data, GetGroundingStatusResponse::class.java)
                           PrivorioResult.Success(mapFunction(prePlugResponse))
                        } catch (e: Exception) {
                            PrivorioLog.warning(e.message.toString())
                            // Payloads matching neither shape, such as invalid JSON, become an
                            // Unknown Bluetooth failure, and only the exception message is logged.
                            SdkInternalBluetoothError.Unknown().failure()
                        }
                    }
                    response(sdkInternalResponse)
                }
                // Transport failures go to handleResponse and received data goes to handleData, so
                // each callback invocation reports exactly one result.
                it.toSdkBluetoothInternalResult().fold(handleResponse, handleData)
            }
        }
    }

    override fun setGroundingStatus(deviceId: Long, status: Int, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        // The reply body is ignored: any payload that parses as a SetGroundingStatusResponse is
        // reported as success true.
        val mapFunction: (SetGroundingStatusResponse) -> Boolean = {_ ->
            true
        }

        // The status value is passed through unchanged, with no range check here.
        val request = SetGroundingStatusRequest(status)
        val requestJson = GsonBuilder().serializeNulls().registerTypeAdapter(SetGroundingStatusRequest::class.java, PrivorioBapiSerializer<SetGroundingStatusRequest>()).create().toJson(request)
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", requestJson)).hexToText()
        val deviceName = super.getDeviceName(deviceId, null)
        val currentTime = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                bapi
            ) {
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - currentTime,
                    bapi,
                    it.toSdkBluetoothInternalResult())
                val handleResponse: (SdkInternalError) -> Unit = {error ->
                    response(error.failure())
                }
                val handleData: (String) -> Unit = {
                        data ->
                    val sdkInternalResponse = try {
                        // Decoding follows the same order as in isGroundingEnabled: the error
                        // payload first, then the typed response, then an Unknown failure.
                        val errorBluetoothResponse = Gson().fromJson(data, ErrorBluetoothResponse::class.java)
                        errorBluetoothResponse.error.code.parseSdkInternalBluetoothError().failure()
                    } catch (e: Exception) {
                        doNothing(e)
                        try {
                            val prePlugResponse = Gson().fromJson(data, SetGroundingStatusResponse::class.java)
                            PrivorioResult.Success(mapFunction(prePlugResponse))
                        } catch (e: Exception) {
                            PrivorioLog.warning(e.message.toString())
                            SdkInternalBluetoothError.Unknown().failure()
                        }
                    }
                    response(sdkInternalResponse)
                }
                it.toSdkBluetoothInternalResult().fold(handleResponse, handleData)
            }
        }
    }

}
