/*
 * Reads and writes a charger's grid code over Bluetooth and turns each reply into an SDK result
 * passed to a callback. Both device calls follow the same path: build a request object, serialize
 * it to JSON with the BAPI serializer, wrap it as a BAPI frame, then launch a coroutine that sends
 * it and waits for the reply. Each reply is logged with its round-trip time. It is then read first
 * as an error payload and, if that fails, as the typed response. The supported regulations come
 * from a fixed list rather than from the device.
 */
package com.privorio.sdk.charger.feature.grid_code.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetGridCodeRequest
import com.privorio.sdk.internal.bapi.request.SetGridCodeRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetGridCodeResponse
import com.privorio.sdk.internal.bapi.response.SetGridCodeResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.mapper.GridCodeMapper
import com.privorio.sdk.model.PrivorioGridCode
import com.privorio.sdk.model.PrivorioGridCodeRegulation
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
 * The default scope adds Dispatchers.Default to GlobalScope's context, which carries no Job, so
 * launched sends are not cancelled with any caller unless a different scope is passed in.
 */
internal class GridCodeBluetoothDataSource(bluetoothManager: PrivorioBTManager, coroutineScope: CoroutineScope = CoroutineScope(
    GlobalScope.coroutineContext + Dispatchers.Default
)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), GridCodeDataSource {

    override fun getGridCode(deviceId: Long, response: (PrivorioResult<SdkInternalError, PrivorioGridCode>) -> Unit) {
        // Maps the reply's response field through GridCodeMapper and gives null when that field is
        // absent.
        val mapFunction: (GetGridCodeResponse) -> PrivorioGridCode? = { getGridCodeResponse ->
            getGridCodeResponse.response?.let { GridCodeMapper.INSTANCE.toPrivorioGridCode(it) }
        }

        val request = GetGridCodeRequest()
        // serializeNulls writes null fields as explicit JSON nulls, and the registered adapter
        // controls how the request object is written out.
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(GetGridCodeRequest::class.java, BapiUtils.PrivorioBapiSerializer<GetGridCodeRequest>())
            .create()
            .toJson(request)
        // The JSON is wrapped by BapiUtils.serializeRequest, formatted as a hex string and turned
        // into text, which is the form handed to the Bluetooth manager.
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        val deviceName = getDeviceName(deviceId, null)
        // The start time is taken before the launch, so the logged duration also covers coroutine
        // dispatch and the wait for the reply.
        val startRequestTime = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { result ->
                logBapi(deviceName, System.currentTimeMillis() - startRequestTime, bapi, toSdkBluetoothInternalResult(result))
                // A transport failure is passed straight to the callback; only a successful read
                // goes on to JSON parsing.
                toSdkBluetoothInternalResult(result).fold(
                    { error -> response(failure(error)) },
                    { jsonResponse ->
                        // The payload is first read as an error response; otherwise it is mapped as the expected response.
                        val parsed: PrivorioResult<SdkInternalError, PrivorioGridCode> = try {
                            // If the payload reads as an error response, its code becomes the
                            // failure. Any exception thrown here means it is not one, so parsing
                            // moves on to the typed response.
                            failure(Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code.parseSdkInternalBluetoothError())
                        } catch (e: Exception) {
                            e.doNothing()
                            try {
                                @Suppress("UNCHECKED_CAST")
                                PrivorioResult.Success(mapFunction(Gson().fromJson(jsonResponse, GetGridCodeResponse::class.java))) as PrivorioResult<SdkInternalError, PrivorioGridCode>
                            } catch (mapException: Exception) {
                                // When the typed parse also throws, the message is logged and the
                                // caller gets an Unknown Bluetooth error instead of the exception.
                                PrivorioLog.warning(mapException.message.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }
                        // Each reply reaches the caller through exactly one callback, on either
                        // the error path or the success path.
                        response(parsed)
                    }
                )
            }
        }
    }

    override fun setGridCode(deviceId: Long, gridCode: PrivorioGridCode, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        // The result is true only when the response field is present and
        // isContraBooleanTrueResponse accepts it. A missing field gives false.
        val mapFunction: (SetGridCodeResponse) -> Boolean = { setGridCodeResponse ->
            setGridCodeResponse.response?.let { isContraBooleanTrueResponse(it) } ?: false
        }

        // The SDK model is converted to its entity form before the request is serialized.
        val request = SetGridCodeRequest(GridCodeMapper.INSTANCE.toGridCodeEntity(gridCode))
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(SetGridCodeRequest::class.java, BapiUtils.PrivorioBapiSerializer<SetGridCodeRequest>())
            .create()
            .toJson(request)
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        val deviceName = getDeviceName(deviceId, null)
        val startRequestTime = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { result ->
                logBapi(deviceName, System.currentTimeMillis() - startRequestTime, bapi, toSdkBluetoothInternalResult(result))
                toSdkBluetoothInternalResult(result).fold(
                    { error -> response(failure(error)) },
                    { jsonResponse ->
                        // The payload is first read as an error response; otherwise it is mapped as the expected response.
                        val parsed: PrivorioResult<SdkInternalError, Boolean> = try {
                            failure(Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code.parseSdkInternalBluetoothError())
                        } catch (e: Exception) {
                            e.doNothing()
                            try {
                                // A reply that parses but has no response field is reported as
                                // Success(false) rather than as a failure.
                                PrivorioResult.Success(mapFunction(Gson().fromJson(jsonResponse, SetGridCodeResponse::class.java)))
                            } catch (mapException: Exception) {
                                PrivorioLog.warning(mapException.message.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }
                        response(parsed)
                    }
                )
            }
        }
    }

    /**
     * Answers synchronously without contacting any device, always with the same three regulations
     * in this order.
     */
    override fun getGridCodeRegulations(response: (PrivorioResult<SdkInternalError, List<PrivorioGridCodeRegulation>>) -> Unit) {
        response(PrivorioResult.Success(listOf(
            PrivorioGridCodeRegulation.NONE,
            PrivorioGridCodeRegulation.DEVDE4105,
            PrivorioGridCodeRegulation.UKG99
        )))
    }
}
