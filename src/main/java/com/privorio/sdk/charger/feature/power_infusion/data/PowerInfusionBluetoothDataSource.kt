/*
 * Reads and writes a charger's power infusion setting over Bluetooth. Each operation builds a
 * request, turns it into JSON with Gson and a registered BAPI serializer, and wraps it with
 * BapiUtils.serializeRequest and the hex helpers into a frame. It then launches a coroutine that
 * sends the frame and waits for a read result. Each reply is first read as an error response; if
 * that throws, it is parsed as the operation's own response type and mapped. A failure in that
 * second parse is logged and reported as an Unknown Bluetooth error.
 */
package com.privorio.sdk.charger.feature.power_infusion.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetPowerInfusionRequest
import com.privorio.sdk.internal.bapi.request.SetPowerInfusionRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetPowerInfusionResponse
import com.privorio.sdk.internal.bapi.response.SetPowerInfusionResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.mapper.PowerInfusionMapper
import com.privorio.sdk.model.PrivorioPowerInfusion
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
 * The default scope combines GlobalScope's context with Dispatchers.Default, so the launched
 * requests are not bound to any caller lifecycle. Pass a scope to control cancellation.
 */
internal class PowerInfusionBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), PowerInfusionDataSource {

    /**
     * Results arrive only through the response callback. Success may carry null when the charger's
     * reply has no response body.
     */
    override fun getPowerInfusion(
        chargerId: Long,
        response: (PrivorioResult<SdkInternalError, PrivorioPowerInfusion?>) -> Unit
    ) {
        // A null response field maps to null rather than to a failure.
        val mapFunction: (GetPowerInfusionResponse) -> PrivorioPowerInfusion? =
            { getPowerInfusionResponse: GetPowerInfusionResponse ->
                getPowerInfusionResponse.response?.let {
                    with(PowerInfusionMapper) { it.toPrivorioPowerInfusion() }
                }
            }
        val request = GetPowerInfusionRequest()
        // serializeNulls keeps null fields in the JSON as explicit nulls instead of dropping them.
        val jsonRequest: String = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetPowerInfusionRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetPowerInfusionRequest>()
            )
            .create()
            .toJson(request)
        // The "EaE" argument is passed to BapiUtils as-is. The hex-formatted frame is converted
        // back to text before sending.
        val bapi: String =
            HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        val deviceName = getDeviceName(chargerId, null)
        // The start time is taken before launch, so the logged duration also includes the time the
        // coroutine waits to start.
        val startRequestTime = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { bluetoothResult ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    toSdkBluetoothInternalResult(bluetoothResult)
                )
                // The Bluetooth result is converted a second time here after logging. A transport
                // error goes straight to the callback.
                toSdkBluetoothInternalResult(bluetoothResult).fold(
                    { error: SdkInternalError ->
                        response(failure(error))
                    },
                    { jsonResponse: String ->
                        // A payload that parses as an error response is reported as a failure;
                        // otherwise it is mapped as a regular response.
                        val result: PrivorioResult<SdkInternalError, PrivorioPowerInfusion?> = try {
                            // Any exception here, whether from parsing or from reading the error
                            // code, sends control to the regular-response parse below.
                            failure(
                                parseSdkInternalBluetoothError(
                                    Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                                )
                            )
                        } catch (e: Exception) {
                            // The exception is swallowed on purpose. Failing to read an error
                            // response is the normal path for a successful reply.
                            e.doNothing()
                            try {
                                PrivorioResult.Success(
                                    mapFunction(Gson().fromJson(jsonResponse, GetPowerInfusionResponse::class.java))
                                )
                            } catch (e1: Exception) {
                                // The message text is logged, and the caller gets a generic
                                // Unknown error.
                                PrivorioLog.warning(e1.message.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }
                        // The callback is invoked once for each Bluetooth result.
                        response(result)
                    }
                )
            }
        }
    }

    /**
     * Success(true) only when the charger's response reports a true value. A missing response
     * gives Success(false), not a failure.
     */
    override fun setPowerInfusion(
        chargerId: Long,
        privorioPowerInfusion: PrivorioPowerInfusion,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // The elvis fallback treats an absent response body as false.
        val mapFunction: (SetPowerInfusionResponse) -> Boolean =
            { setPowerInfusionResponse: SetPowerInfusionResponse ->
                setPowerInfusionResponse.response?.isContraBooleanTrueResponse() ?: false
            }
        // The mapper converts the public model into the entity that is sent in the request.
        val request = SetPowerInfusionRequest(
            with(PowerInfusionMapper) { privorioPowerInfusion.toPowerInfusionEntity() }
        )
        // The setting is serialized the same way as in getPowerInfusion, with null fields written
        // out.
        val jsonRequest: String = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                SetPowerInfusionRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetPowerInfusionRequest>()
            )
            .create()
            .toJson(request)
        val bapi: String =
            HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        // The charger id is resolved to the device name that is used as the send target and in the
        // log.
        val deviceName = getDeviceName(chargerId, null)
        val startRequestTime = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { bluetoothResult ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    toSdkBluetoothInternalResult(bluetoothResult)
                )
                // Transport errors skip payload parsing entirely.
                toSdkBluetoothInternalResult(bluetoothResult).fold(
                    { error: SdkInternalError ->
                        response(failure(error))
                    },
                    { jsonResponse: String ->
                        // A payload that parses as an error response is reported as a failure;
                        // otherwise it is mapped as a regular response.
                        val result: PrivorioResult<SdkInternalError, Boolean> = try {
                            // As in getPowerInfusion, any exception from this parse falls through
                            // to reading a SetPowerInfusionResponse.
                            failure(
                                parseSdkInternalBluetoothError(
                                    Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                                )
                            )
                        } catch (e: Exception) {
                            // Swallowed because a regular reply is expected to fail the
                            // error-response parse.
                            e.doNothing()
                            try {
                                PrivorioResult.Success(
                                    mapFunction(Gson().fromJson(jsonResponse, SetPowerInfusionResponse::class.java))
                                )
                            } catch (e1: Exception) {
                                // A reply that matches neither shape ends as Unknown after being
                                // logged.
                                PrivorioLog.warning(e1.message.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }
                        // The callback is invoked once for each Bluetooth result.
                        response(result)
                    }
                )
            }
        }
    }
}
