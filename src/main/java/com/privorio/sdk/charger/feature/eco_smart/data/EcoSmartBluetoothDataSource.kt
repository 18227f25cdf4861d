/*
 * Reads and writes a charger's eco-smart configuration over Bluetooth. Each call builds a request
 * object, turns it into JSON with a Gson instance that uses PrivorioBapiSerializer, wraps it with
 * BapiUtils.serializeRequest, and converts the hex result to text before sending it. The send runs
 * on a coroutine, so the method returns before the device answers and the result arrives later
 * through the response callback. A reply is first read as an error response; only if that fails is
 * it read as the success response shape.
 */
package com.privorio.sdk.charger.feature.eco_smart.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetEcoSmartRequest
import com.privorio.sdk.internal.bapi.request.SetEcoSmartRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetEcoSmartResponse
import com.privorio.sdk.internal.bapi.response.SetEcoSmartResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.mapper.EcoSmartMapper
import com.privorio.sdk.model.PrivorioEcoSmart
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.bapi.BapiUtils.PrivorioBapiSerializer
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
 * The default scope combines GlobalScope's context with Dispatchers.Default, so it is never
 * cancelled together with any caller's lifecycle.
 */
class EcoSmartBluetoothDataSource (
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager), EcoSmartDataSource {
    override fun getEcoSmartConfig(
        deviceId: Long,
        response: (PrivorioResult<SdkInternalError, PrivorioEcoSmart?>) -> Unit
    ) {
        val ecoSmartRequest = GetEcoSmartRequest()
        // serializeNulls keeps null fields in the JSON, and the registered adapter controls how
        // the request type is written.
        val gson = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetEcoSmartRequest::class.java,
                PrivorioBapiSerializer<GetEcoSmartRequest>()
            ).create()
        // The serialized request passes through formatHexString and then hexToText, so the text
        // that is sent is the hex form decoded back to characters.
        val bapi = (
            HexUtil.formatHexString(
                BapiUtils.serializeRequest(
                    "EaE",
                    gson.toJson(ecoSmartRequest)
                )
            )
        ).hexToText()
        val deviceName = getDeviceName(deviceId, null)
        // The start time is taken before launch, so the logged duration also includes coroutine
        // scheduling as well as the Bluetooth round trip.
        val requestTime = System.currentTimeMillis()

        // Returns at once; callers must not expect response to have run when getEcoSmartConfig
        // returns.
        coroutineScope.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                bapi
            ) {
                logBapi(deviceName, System.currentTimeMillis() - requestTime, bapi, it.toSdkBluetoothInternalResult())
                // The first lambda forwards a transport failure unchanged; the second receives the
                // reply payload for parsing.
                it.toSdkBluetoothInternalResult().fold(
                    {
                        response(failure(it))
                    },
                    {
                        fun getResultError(): PrivorioResult<SdkInternalError, PrivorioEcoSmart?> {
                            return try {
                                // If the reply has no error object, reading error.error.code
                                // throws, and the catch branch then treats the reply as a normal
                                // response.
                                val error = Gson().fromJson(it, ErrorBluetoothResponse::class.java)
                                failure(parseSdkInternalBluetoothError(error.error.code))
                            } catch (e: Exception) {
                                // The exception is dropped on purpose so that parsing can fall
                                // through to the success shape.
                                doNothing(e)
                                try {
                                    val getEcoSmartResponse =
                                        Gson().fromJson(it, GetEcoSmartResponse::class.java)
                                    // A null response field yields Success(null), not a failure,
                                    // which is why the result type allows a null PrivorioEcoSmart.
                                    val ecoSmartResponse =
                                        getEcoSmartResponse.response?.let {
                                            EcoSmartMapper.INSTANCE.toPrivorioEcoSmart(it)
                                        }
                                    PrivorioResult.Success(
                                        ecoSmartResponse
                                    )
                                } catch (e: Exception) {
                                    PrivorioLog.warning(e.message.toString())
                                    // Any payload that fits neither shape is reported as Unknown,
                                    // and only the exception message is logged.
                                    failure(SdkInternalBluetoothError.Unknown())
                                }

                            }
                        }
                        // The callback is invoked exactly once per reply, with either the parsed
                        // error, the parsed config or Unknown.
                        response(getResultError())
                    }
                )
            }
        }
    }

    override fun setEcoSmartConfig(
        deviceId: Long,
        privorioEcoSmart: PrivorioEcoSmart,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // The public model is mapped to the entity form before it is wrapped in the request that
        // is sent.
        val ecoSmartRequest = SetEcoSmartRequest(
            EcoSmartMapper.INSTANCE.toEcoSmartEntity(
                privorioEcoSmart
            )
        )
        val gson = GsonBuilder().serializeNulls().registerTypeAdapter(
            SetEcoSmartRequest::class.java,
            PrivorioBapiSerializer<SetEcoSmartRequest>()
        ).create()

        val bapi = (
            HexUtil.formatHexString(
                BapiUtils.serializeRequest(
                    "EaE",
                    gson.toJson(ecoSmartRequest)
                )
            )
        ).hexToText()
        val deviceName = getDeviceName(deviceId, null)
        val requestTime = System.currentTimeMillis()

        coroutineScope.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                bapi
            ) {
                logBapi(deviceName, System.currentTimeMillis() - requestTime, bapi, it.toSdkBluetoothInternalResult())
                it.toSdkBluetoothInternalResult().fold(
                    {
                        response(failure(it))
                    },
                    {
                        // This uses the same error-first parsing order as getEcoSmartConfig, but
                        // the success value is a Boolean.
                        fun getResultError(): PrivorioResult<SdkInternalError, Boolean> {
                            return try {
                                val error = Gson().fromJson(it, ErrorBluetoothResponse::class.java)
                                failure(parseSdkInternalBluetoothError(error.error.code))
                            } catch (e: Exception) {
                                doNothing(e)
                                try {
                                    val setEcoSmartResponse =
                                        Gson().fromJson(it, SetEcoSmartResponse::class.java)
                                    // A missing response field gives Success(false) rather than a
                                    // failure, so false can mean either a rejected write or an
                                    // empty reply.
                                    val result =
                                        setEcoSmartResponse.response?.isContraBooleanTrueResponse()
                                            ?: false
                                    PrivorioResult.Success(
                                        result
                                    )
                                } catch (e: Exception) {
                                    // Parse failures are only logged as a warning; the caller
                                    // receives Unknown without the underlying cause.
                                    PrivorioLog.warning(e.message.toString())
                                    failure(SdkInternalBluetoothError.Unknown())
                                }

                            }
                        }
                        // The result from getResultError is passed to the caller's callback on
                        // whatever thread delivered the Bluetooth reply.
                        response(getResultError())
                    }
                )
            }
        }
    }
}
