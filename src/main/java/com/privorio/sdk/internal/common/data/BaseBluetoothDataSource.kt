package com.privorio.sdk.internal.common.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.bluetooth.internal.model.BluetoothError
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.extension.toPrivorioBluetoothName
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.HexUtil
import com.privorio.wallboxutils.extensions.hexToText
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.util.Locale

/**
 * What every Bluetooth data source shares: the charger's Bluetooth name, the bapi framing of a
 * request, and the reading of the charger's JSON answer, an error object or the expected response.
 */
abstract class BaseBluetoothDataSource(
    internal val bluetoothManager: PrivorioBTManager,
    protected val coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) {

    /** The charger advertises itself by its serial number, which is its id: "WB" and six digits at least. */
    internal fun getDeviceName(id: Long, sessionId: Long?): String = String.format(Locale.ROOT, "WB%06d", id)

    /** The Bluetooth name the charger with this serial number advertises. */
    protected fun getBluetoothName(chargerId: Long): String = chargerId.toPrivorioBluetoothName()

    /** The scope the data sources launch their Bluetooth exchanges in. */
    internal val coroutineContext: CoroutineScope get() = coroutineScope

    @JvmName("toSdkBluetoothInternalResultOf")
    internal fun toSdkBluetoothInternalResult(result: PrivorioResult<BluetoothError, String>): PrivorioResult<SdkInternalError, String> =
        result.toSdkBluetoothInternalResult()

    /** Sends an already framed request to the named charger; the answer is read as Response and mapped. */
    internal inline fun <reified Response, Result> handleBapiAsync(
        deviceName: String,
        bapiRequest: String,
        millisTimeoutRequest: Long,
        crossinline onBapiResult: (PrivorioResult<SdkInternalError, Result>) -> Unit,
        crossinline mapSuccess: (Response) -> Result
    ) {
        bluetoothManager.sendWaitingReadResult(deviceName, bapiRequest) { bluetoothResult ->
            val answer = bluetoothResult.toSdkBluetoothInternalResult()
            logBapi(deviceName, System.currentTimeMillis() - millisTimeoutRequest, bapiRequest, answer)
            onBapiResult(answer.fold(onFailure = { failure(it) }, onSuccess = { parseAnswer(it, mapSuccess) }))
        }
    }

    internal fun logBapi(deviceName: String, requestTime: Long, bapi: String, result: PrivorioResult<SdkInternalError, String>) {
        result.fold(
            onFailure = { PrivorioLog.warning("$deviceName ${bapi.drop(4)} failed in $requestTime ms: $it") },
            onSuccess = { PrivorioLog.debug("$deviceName ${bapi.drop(4)} -> $it in $requestTime ms") }
        )
    }

    internal fun <T> PrivorioResult<BluetoothError, T>.toSdkBluetoothInternalResult(): PrivorioResult<SdkInternalError, T> =
        fold(onFailure = { failure(it.parseSdkInternalBluetoothError()) }, onSuccess = { success(it) })

    /** A read flag: 1 is true. */
    internal fun String.isTrueResponse(): Boolean = this == TRUE_RESPONSE

    /** A set command's answer: 0 means it took effect. */
    internal fun String.isContraBooleanTrueResponse(): Boolean = this == CONTRA_TRUE_RESPONSE

    internal fun Int.isContraBooleanTrueResponse(): Boolean = toString().isContraBooleanTrueResponse()

    internal fun isContraBooleanTrueResponse(response: Any): Boolean = response.toString().isContraBooleanTrueResponse()

    /** The "EaE" frame of a request, fields in the order that its class declares. */
    internal inline fun <reified Request> toBapi(request: Request): String {
        val json = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(Request::class.java, BapiUtils.PrivorioBapiSerializer<Request>())
            .create()
            .toJson(request)
        return HexUtil.formatHexString(BapiUtils.serializeRequest(BAPI_PREFIX, json)).hexToText()
    }

    /** The charger's error, if it answered one, else the answer read as Response and mapped. */
    internal inline fun <reified Response, Result> parseAnswer(
        json: String,
        crossinline mapFunction: (Response) -> Result
    ): PrivorioResult<SdkInternalError, Result> {
        val error = try {
            Gson().fromJson(json, ErrorBluetoothResponse::class.java).error.code.parseSdkInternalBluetoothError()
        } catch (e: Exception) {
            null
        }
        if (error != null) return failure(error)
        return try {
            success(mapFunction(Gson().fromJson(json, Response::class.java)))
        } catch (e: Exception) {
            PrivorioLog.warning(e.message.toString())
            failure(SdkInternalBluetoothError.Unknown())
        }
    }

    internal inline fun <reified Request, reified Response, Result> handleBapiAsync(
        chargerId: Long,
        request: Request,
        crossinline result: (PrivorioResult<SdkInternalError, Result>) -> Unit,
        crossinline mapFunction: (Response) -> Result
    ) {
        val bapi = toBapi(request)
        val deviceName = getDeviceName(chargerId, null)
        val startRequestTime = System.currentTimeMillis()
        coroutineScope.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { bluetoothResult ->
                val answer = bluetoothResult.toSdkBluetoothInternalResult()
                logBapi(deviceName, System.currentTimeMillis() - startRequestTime, bapi, answer)
                result(answer.fold(onFailure = { failure(it) }, onSuccess = { parseAnswer(it, mapFunction) }))
            }
        }
    }

    internal suspend inline fun <reified Request, reified Response, Result> handleBapiSync(
        chargerId: Long,
        request: Request,
        crossinline mapFunction: (Response) -> Result
    ): PrivorioResult<SdkInternalError, Result> {
        val bapi = toBapi(request)
        val deviceName = getDeviceName(chargerId, null)
        val startRequestTime = System.currentTimeMillis()
        val answer = bluetoothManager.sendWaitingReadResult(deviceName, bapi).toSdkBluetoothInternalResult()
        logBapi(deviceName, System.currentTimeMillis() - startRequestTime, bapi, answer)
        return answer.fold(onFailure = { failure(it) }, onSuccess = { parseAnswer(it, mapFunction) })
    }

    internal suspend inline fun <reified Request, reified Response, Result> handleBapiSyncWithTimeout(
        chargerId: Long,
        sessionId: Long?,
        request: Request,
        timeoutMs: Long,
        crossinline mapFunction: (Response) -> Result
    ): PrivorioResult<SdkInternalError, Result> =
        try {
            withTimeout(timeoutMs) { handleBapiSync(chargerId, request, mapFunction) }
        } catch (e: TimeoutCancellationException) {
            failure(SdkInternalBluetoothError.CommandTimeout())
        }

    companion object {
        const val BAPI_PREFIX = "EaE"
        private const val TRUE_RESPONSE = "1"
        private const val CONTRA_TRUE_RESPONSE = "0"
    }
}
