/*
 * Reads, checks and sets a charger's power boost over Bluetooth, with each call sending one
 * request frame and reporting back through a callback. All three methods share the same path. A
 * request object is turned into JSON and wrapped by BapiUtils into a frame. The frame is sent on a
 * launched coroutine, and the reply is logged with its latency. The reply is then decoded first as
 * an error envelope and only then as the typed response. Because the send happens inside a
 * coroutine, each method returns before its callback runs.
 */
package com.privorio.sdk.charger.feature.power_boost.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetPowerBoostRequest
import com.privorio.sdk.internal.bapi.request.GetPowerBoostStatusRequest
import com.privorio.sdk.internal.bapi.request.SetPowerBoostRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetPowerBoostResponse
import com.privorio.sdk.internal.bapi.response.GetPowerBoostStatusResponse
import com.privorio.sdk.internal.bapi.response.SetPowerBoostResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.mapper.PowerBoostMapper
import com.privorio.sdk.model.PrivorioPowerBoost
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
 * Inherits the Bluetooth manager and coroutine scope from BaseBluetoothDataSource. If no scope is
 * passed, the default builds one from GlobalScope's context plus Dispatchers.Default, so its work
 * runs on the Default dispatcher.
 */
internal class PowerBoostBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), PowerBoostDataSource {

    /**
     * Delivers the current power boost value, mapped to PrivorioPowerBoost, or an SdkInternalError
     * to the callback.
     */
    override fun getPowerBoost(
        deviceId: Long,
        response: (PrivorioResult<SdkInternalError, PrivorioPowerBoost>) -> Unit
    ) {
        // A reply whose response field is null is mapped as 0, so a missing value reads the same
        // as an explicit 0 rather than failing.
        val responseTransformation: (GetPowerBoostResponse) -> PrivorioPowerBoost = { getPowerBoostResponse ->
            PowerBoostMapper.INSTANCE.toPrivorioPowerBoost(getPowerBoostResponse.response ?: 0)
        }

        // serializeNulls keeps null fields in the JSON. The registered PrivorioBapiSerializer
        // decides how the request object is written.
        val requestAsString = GsonBuilder().serializeNulls()
            .registerTypeAdapter(GetPowerBoostRequest::class.java, BapiUtils.PrivorioBapiSerializer<GetPowerBoostRequest>())
            .create().toJson(GetPowerBoostRequest())

        // Wraps the JSON with the fixed "EaE" argument, formats it as hex, then converts the hex
        // back to the text that is sent over Bluetooth.
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", requestAsString)).hexToText()

        val deviceName = getDeviceName(deviceId, null)
        // Taken before the launch, so the logged duration covers the coroutine start as well as
        // the Bluetooth round trip.
        val startRequestTime = System.currentTimeMillis()
        // The send runs inside this launch, so the callback fires later on the scope's dispatcher
        // and not on the caller's thread.
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { bluetoothResult ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    bluetoothResult.toSdkBluetoothInternalResult()
                )
                // A transport failure is passed on unchanged. Only a successful read goes on to
                // JSON decoding.
                bluetoothResult.toSdkBluetoothInternalResult().fold(
                    { error -> response(error.failure()) },
                    { jsonResponse ->
                        response(
                            try {
                                // The error envelope is tried first. A payload without an error
                                // object makes this chain throw, which drops control into the
                                // catch below. A payload carrying an error code becomes a failure
                                // even if it would also parse as the typed response.
                                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code.parseSdkInternalBluetoothError().failure()
                            } catch (e: Exception) {
                                doNothing(e)
                                // Reached only when the payload is not a usable error envelope. It
                                // is then parsed as the expected response type.
                                try {
                                    val result = Gson().fromJson(jsonResponse, GetPowerBoostResponse::class.java)
                                    PrivorioResult.Success(responseTransformation(result))
                                } catch (e: Exception) {
                                    PrivorioLog.warning(e.message.toString())
                                    // If the payload fits neither shape, the parse message is
                                    // logged and the caller receives Unknown instead of an
                                    // exception.
                                    SdkInternalBluetoothError.Unknown().failure()
                                }
                            }
                        )
                    }
                )
            }
        }
    }

    override fun isPowerBoostAvailable(
        deviceId: Long,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // Reports true only for a non-null status whose dcaStatus is non-zero. For example,
        // dcaStatus 0 gives false, dcaStatus 2 gives true, and a null status gives false.
        val responseTransformation: (GetPowerBoostStatusResponse) -> Boolean = { getPowerBoostStatusResponse ->
            val status = getPowerBoostStatusResponse.response
            status != null && status.dcaStatus != 0
        }

        val requestAsString = GsonBuilder().serializeNulls()
            .registerTypeAdapter(GetPowerBoostStatusRequest::class.java, BapiUtils.PrivorioBapiSerializer<GetPowerBoostStatusRequest>())
            .create().toJson(GetPowerBoostStatusRequest())

        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", requestAsString)).hexToText()

        val deviceName = getDeviceName(deviceId, null)
        val startRequestTime = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { bluetoothResult ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    bluetoothResult.toSdkBluetoothInternalResult()
                )
                bluetoothResult.toSdkBluetoothInternalResult().fold(
                    { error -> response(error.failure()) },
                    { jsonResponse ->
                        response(
                            try {
                                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code.parseSdkInternalBluetoothError().failure()
                            } catch (e: Exception) {
                                doNothing(e)
                                try {
                                    val result = Gson().fromJson(jsonResponse, GetPowerBoostStatusResponse::class.java)
                                    PrivorioResult.Success(responseTransformation(result))
                                } catch (e: Exception) {
                                    PrivorioLog.warning(e.message.toString())
                                    SdkInternalBluetoothError.Unknown().failure()
                                }
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * Sends the requested boost value to the device. The callback receives true once any non-error
     * reply parses, or an SdkInternalError otherwise.
     */
    override fun setPowerBoost(
        deviceId: Long,
        powerBoost: Int,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // The reply's content is ignored. Success only means the reply was not an error envelope
        // and parsed as SetPowerBoostResponse.
        val responseTransformation: (SetPowerBoostResponse) -> Boolean = { _ -> true }

        // The powerBoost argument goes into the request with no range check in this method.
        val requestAsString = GsonBuilder().serializeNulls()
            .registerTypeAdapter(SetPowerBoostRequest::class.java, BapiUtils.PrivorioBapiSerializer<SetPowerBoostRequest>())
            .create().toJson(SetPowerBoostRequest(powerBoost))

        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", requestAsString)).hexToText()

        val deviceName = getDeviceName(deviceId, null)
        val startRequestTime = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { bluetoothResult ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    bluetoothResult.toSdkBluetoothInternalResult()
                )
                bluetoothResult.toSdkBluetoothInternalResult().fold(
                    { error -> response(error.failure()) },
                    { jsonResponse ->
                        response(
                            try {
                                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code.parseSdkInternalBluetoothError().failure()
                            } catch (e: Exception) {
                                doNothing(e)
                                try {
                                    // Parsed only to confirm the reply has the expected shape. A
                                    // parse failure turns into Unknown below.
                                    val result = Gson().fromJson(jsonResponse, SetPowerBoostResponse::class.java)
                                    PrivorioResult.Success(responseTransformation(result))
                                } catch (e: Exception) {
                                    PrivorioLog.warning(e.message.toString())
                                    SdkInternalBluetoothError.Unknown().failure()
                                }
                            }
                        )
                    }
                )
            }
        }
    }
}
