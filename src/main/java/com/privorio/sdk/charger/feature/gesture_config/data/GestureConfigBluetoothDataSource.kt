/*
 * Reads and writes a charger's gesture configuration over Bluetooth, and reports each outcome
 * through a callback rather than a return value. Both methods follow one path: build a request
 * object, turn it into JSON with a BAPI serializer, wrap and hex-format it into the text frame
 * that is sent, then launch a coroutine that sends the frame and waits for the reply. Each reply
 * is logged with its elapsed time and converted to an internal result. A successful payload is
 * then parsed first as an error and only otherwise as the expected response. No state is kept
 * between calls beyond the Bluetooth manager and scope handed to the base class.
 */
package com.privorio.sdk.charger.feature.gesture_config.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetGestureConfigurationRequest
import com.privorio.sdk.internal.bapi.request.SetGestureConfigurationRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetGestureConfigResponse
import com.privorio.sdk.internal.bapi.response.SetGestureConfigurationResponse
import com.privorio.sdk.internal.bapi.response.entity.GestureConfigEntity
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.mapper.GestureConfigMapper
import com.privorio.sdk.model.PrivorioGestureConfig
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
 * The default scope adds Dispatchers.Default to GlobalScope's context, so the send coroutines run
 * on that dispatcher unless a caller passes its own scope.
 */
internal class GestureConfigBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), GestureConfigDataSource {

    /**
     * Returns at once; the config or an error arrives later through response, exactly once for
     * each reply the Bluetooth manager reports.
     */
    override fun getGestureConfiguration(
        chargerId: Long,
        response: (PrivorioResult<SdkInternalError, PrivorioGestureConfig>) -> Unit
    ) {
        // A reply whose response field is null is mapped as GestureConfigEntity(0), so a missing
        // body yields a config built from 0 rather than a failure.
        val mapFunction: (GetGestureConfigResponse) -> PrivorioGestureConfig = { getGestureResponse ->
            GestureConfigMapper.toPrivorioGestureConfig(
                getGestureResponse.response ?: GestureConfigEntity(0)
            )
        }
        val request = GetGestureConfigurationRequest()
        // serializeNulls keeps null fields in the JSON, and the registered BAPI serializer decides
        // how the request object is written.
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetGestureConfigurationRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetGestureConfigurationRequest>()
            )
            .create().toJson(request)
        // BapiUtils wraps the JSON using the "EaE" argument, and the result is hex-formatted and
        // then turned back into text; this string is both what is sent and what logBapi records.
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        val deviceName = getDeviceName(chargerId, null)
        // The start time is taken before launch, so the logged duration covers coroutine dispatch
        // as well as the Bluetooth round trip; a start at 1000 ms and a reply at 1350 ms logs 350.
        val startRequestTime = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { btResult ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    toSdkBluetoothInternalResult(btResult)
                )
                // A transport failure goes straight to the caller; only a successful read reaches
                // payload parsing.
                toSdkBluetoothInternalResult(btResult).fold(
                    { error -> response(failure(error)) },
                    { jsonResponse ->
                        // An error payload is tried first; anything else is mapped as a regular response
                        val result: PrivorioResult<SdkInternalError, PrivorioGestureConfig> = try {
                            // If the payload parses as an error and its code can be read, that
                            // code becomes the failure, even when a regular response body could
                            // also be read from it.
                            failure(
                                parseSdkInternalBluetoothError(
                                    Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                                )
                            )
                        } catch (e: Exception) {
                            e.doNothing()
                            try {
                                PrivorioResult.Success(
                                    mapFunction(Gson().fromJson(jsonResponse, GetGestureConfigResponse::class.java))
                                )
                            } catch (e1: Exception) {
                                // Any failure to parse or map the regular response is logged and
                                // returned as Unknown. An empty payload ends here, because Gson
                                // returns null for it and both reads then fail on the null.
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

    /**
     * Follows the same flow as getGestureConfiguration. gestureConfiguration goes unchanged into
     * the request, and success carries a Boolean.
     */
    override fun setGestureConfiguration(
        chargerId: Long,
        gestureConfiguration: Int,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // A null response field gives false, as does any value for which
        // isContraBooleanTrueResponse is false. Success(false) is therefore a normal result, not a
        // failure.
        val mapFunction: (SetGestureConfigurationResponse) -> Boolean = { setGestureResponse ->
            setGestureResponse.response?.toString()?.isContraBooleanTrueResponse() ?: false
        }
        val request = SetGestureConfigurationRequest(gestureConfiguration)
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                SetGestureConfigurationRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetGestureConfigurationRequest>()
            )
            .create().toJson(request)
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        val deviceName = getDeviceName(chargerId, null)
        val startRequestTime = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) { btResult ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    bapi,
                    toSdkBluetoothInternalResult(btResult)
                )
                toSdkBluetoothInternalResult(btResult).fold(
                    { error -> response(failure(error)) },
                    { jsonResponse ->
                        // An error payload is tried first; anything else is mapped as a regular response
                        val result: PrivorioResult<SdkInternalError, Boolean> = try {
                            // As in the getter, a readable error code takes priority over the
                            // regular response.
                            failure(
                                parseSdkInternalBluetoothError(
                                    Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                                )
                            )
                        } catch (e: Exception) {
                            e.doNothing()
                            try {
                                PrivorioResult.Success(
                                    mapFunction(Gson().fromJson(jsonResponse, SetGestureConfigurationResponse::class.java))
                                )
                            } catch (e1: Exception) {
                                PrivorioLog.warning(e1.message.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }
                        // response runs inside the Bluetooth callback, on whatever thread the
                        // manager uses for it.
                        response(result)
                    }
                )
            }
        }
    }
}
