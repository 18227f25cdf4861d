/*
 * Configures and reads a charger's auto-lock over Bluetooth by sending JSON requests through the
 * Bluetooth manager and turning each reply into a PrivorioResult. Each request is built the same
 * way: a request object is serialised with the shared serializer, wrapped by
 * BapiUtils.serializeRequest, formatted as hex and converted to text, then sent to the device name
 * resolved from the charger id. Each reply is logged with its elapsed time. It is then checked
 * first as an error message and only then parsed as the expected response. Writing auto-lock
 * chains two requests, the auto-lock setting and then the multi-user flag, and reads the charger's
 * cached data to choose their values.
 */
package com.privorio.sdk.charger.feature.auto_lock.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetAutoLockRequest
import com.privorio.sdk.internal.bapi.request.SetAutoLockRequest
import com.privorio.sdk.internal.bapi.request.SetMultiUserRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetAutoLockResponse
import com.privorio.sdk.internal.bapi.response.SetAutoLockResponse
import com.privorio.sdk.internal.bapi.response.SetMultiUserResponse
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.mapper.AutoLockMapper
import com.privorio.sdk.model.PrivorioAutoLock
import com.privorio.sdk.model.PrivorioChargeType
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.HexUtil
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.extensions.hexToText
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * When no scope is given, a scope combining GlobalScope's context with Dispatchers.Default is
 * built and passed to the base class along with the Bluetooth manager.
 */
internal class AutoLockBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    private val chargerDataSource: CacheChargerDataSource,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope),
    AutoLockDataSource {
    /**
     * Reports the first failure of either request, or Success once both succeed; the multi-user
     * request is sent only after the auto-lock request succeeds, so a failed auto-lock leaves
     * multi-user unchanged.
     */
    override fun setAutoLock(chargerId: Long, autoLock: PrivorioAutoLock, response: (PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        // A disabled lock is sent as time 0, so enabled with 30 seconds sends 30, while disabled
        // with 30 seconds still sends 0.
        val time = if (autoLock.isEnabled) autoLock.timeInSeconds else 0
        val charger = this.chargerDataSource.getCharger(chargerId)
        // Only a cached charger whose charge type is PRIVATE gets type 0; any other type, or a
        // charger missing from the cache, gets type 1.
        val lockType = if (charger?.chargeType == PrivorioChargeType.PRIVATE) 0 else 1
        // A charger missing from the cache turns multi-user off.
        val enableMultiUser = charger?.isMultiUserCharger ?: false

        setAutoLock(chargerId, time, lockType) { result ->
            result.fold(
                { response(PrivorioResult.Failure(it)) },
                {
                    setMultiUser(chargerId, enableMultiUser) { result ->
                        result.fold(
                            { response(PrivorioResult.Failure(it)) },
                            { response(PrivorioResult.Success(Unit)) }
                        )
                    }
                }
            )
        }
    }

    /**
     * Returns as soon as the coroutine is launched; response is called later from the Bluetooth
     * callback, with Success only when the reply is not read as an error and parses as
     * SetAutoLockResponse.
     */
    private fun setAutoLock(chargerId: Long, time: Int, type: Int?, response: (PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        // The reply body carries nothing needed, so parsing it only confirms its shape.
        val mapFunction: (SetAutoLockResponse) -> Unit = { /* nothing to do here */ }

        val request = SetAutoLockRequest(time, type)
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                SetAutoLockRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetAutoLockRequest>()
            ).create()
            .toJson(request)

        // The JSON is wrapped by serializeRequest, formatted as hex and converted to text; this
        // same text is both sent and logged.
        val bapi = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", jsonRequest)
        ).hexToText()
        // The device name is resolved before launching, from the charger id with a null second
        // argument.
        val deviceName = super.getDeviceName(chargerId, null)
        // Taken before launch, so the logged duration includes waiting for the coroutine to start
        // as well as the Bluetooth round trip.
        val startRequestTime = System.currentTimeMillis()

        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                bapi
            ) { bluetoothResult ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    bluetoothResult.toSdkBluetoothInternalResult()
                )

                // A transport failure goes straight to response without parsing; a received body
                // goes to the two-step parse below.
                bluetoothResult.toSdkBluetoothInternalResult().fold(
                    { error -> response(failure(error)) },
                    { jsonResponse ->
                        // A response that parses as an error message is a failure; otherwise it is mapped
                        val result: PrivorioResult<SdkInternalError, Unit> = try {
                            // Any exception while reading error.code sends the reply on to the
                            // normal response parse instead.
                            failure(
                                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                                    .parseSdkInternalBluetoothError()
                            )
                        } catch (errorParseException: Exception) {
                            errorParseException.doNothing()
                            // Reached when the reply is not read as an error; only a body Gson
                            // cannot parse as SetAutoLockResponse ends as Unknown.
                            try {
                                PrivorioResult.Success(
                                    mapFunction(Gson().fromJson(jsonResponse, SetAutoLockResponse::class.java))
                                )
                            } catch (parseException: Exception) {
                                // The caller receives SdkInternalBluetoothError.Unknown, while the
                                // exception message goes only to the log.
                                PrivorioLog.warning(parseException.message.toString())
                                failure(
                                    SdkInternalBluetoothError.Unknown()
                                )
                            }
                        }
                        response(result)
                    }
                )
            }
        }
    }

    /**
     * Sends multi-user as 1 for true and 0 for false, using the same send, log and two-step parse
     * as the auto-lock request. setAutoLock calls it after the auto-lock setting succeeds.
     */
    fun setMultiUser(chargerId: Long, multiUser: Boolean, response: (PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        val mapFunction: (SetMultiUserResponse) -> Unit = { /* nothing to do here */ }

        val request = SetMultiUserRequest(if (multiUser) 1 else 0)
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                SetMultiUserRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetMultiUserRequest>()
            ).create()
            .toJson(request)

        val bapi = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", jsonRequest)
        ).hexToText()
        val deviceName = super.getDeviceName(chargerId, null)
        val startRequestTime = System.currentTimeMillis()

        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                bapi
            ) { bluetoothResult ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    bluetoothResult.toSdkBluetoothInternalResult()
                )

                bluetoothResult.toSdkBluetoothInternalResult().fold(
                    { error -> response(failure(error)) },
                    { jsonResponse ->
                        // A response that parses as an error message is a failure; otherwise it is mapped
                        val result: PrivorioResult<SdkInternalError, Unit> = try {
                            failure(
                                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                                    .parseSdkInternalBluetoothError()
                            )
                        } catch (errorParseException: Exception) {
                            errorParseException.doNothing()
                            try {
                                // As with auto-lock, the parsed SetMultiUserResponse is discarded
                                // and only a successful parse counts.
                                PrivorioResult.Success(
                                    mapFunction(
                                        Gson().fromJson(
                                            jsonResponse,
                                            SetMultiUserResponse::class.java
                                        )
                                    )
                                )
                            } catch (parseException: Exception) {
                                PrivorioLog.warning(parseException.message.toString())
                                failure(
                                    SdkInternalBluetoothError.Unknown()
                                )
                            }
                        }
                        response(result)
                    }
                )
            }
        }
    }

    /**
     * Reads the current auto-lock from the charger; a reply whose response field is null succeeds
     * with null rather than failing.
     */
    override fun getAutoLock(
        chargerId: Long,
        response: (PrivorioResult<SdkInternalError, PrivorioAutoLock?>) -> Unit
    ) {
        // Maps the response field through AutoLockMapper; when that field is null the mapper is
        // not called and null is returned.
        val mapFunction: (GetAutoLockResponse) -> PrivorioAutoLock? = { getAutoLockResponse ->
            getAutoLockResponse.response?.let {
                AutoLockMapper.INSTANCE.toPrivorioAutoLock(it)
            }
        }

        val request = GetAutoLockRequest()
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetAutoLockRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetAutoLockRequest>()
            ).create()
            .toJson(request)

        val bapi = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", jsonRequest)
        ).hexToText()
        val deviceName = super.getDeviceName(chargerId, null)
        val startRequestTime = System.currentTimeMillis()

        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                bapi
            ) { bluetoothResult ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    bluetoothResult.toSdkBluetoothInternalResult()
                )

                bluetoothResult.toSdkBluetoothInternalResult().fold(
                    { error -> response(failure(error)) },
                    { jsonResponse ->
                        // A response that parses as an error message is a failure; otherwise it is mapped
                        val result: PrivorioResult<SdkInternalError, PrivorioAutoLock?> = try {
                            failure(
                                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                                    .parseSdkInternalBluetoothError()
                            )
                        } catch (errorParseException: Exception) {
                            errorParseException.doNothing()
                            try {
                                // A body that parses as GetAutoLockResponse yields Success, even
                                // when mapFunction returns null.
                                PrivorioResult.Success(
                                    mapFunction(
                                        Gson().fromJson(jsonResponse, GetAutoLockResponse::class.java)
                                    )
                                )
                            } catch (parseException: Exception) {
                                PrivorioLog.warning(parseException.message.toString())
                                failure(
                                    SdkInternalBluetoothError.Unknown()
                                )
                            }
                        }
                        // Callers must handle Success(null) as well as a mapped PrivorioAutoLock.
                        response(result)
                    }
                )
            }
        }
    }
}
