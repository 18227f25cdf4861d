package com.privorio.sdk.charger.feature.dynamic_power_sharing.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetDynamicPowerSharingRequest
import com.privorio.sdk.internal.bapi.request.SetDynamicPowerSharingRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicPowerSharingResponse
import com.privorio.sdk.internal.bapi.response.SetPowerSharingResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.mapper.DynamicPowerSharingMapper
import com.privorio.sdk.model.PrivorioDynamicPowerSharing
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
 * [DynamicPowerSharingDataSource] implementation. It allows you to manage and retrieve data related to dynamic power sharing of privorio devices.
 *
 * @constructor Creates an instance of DynamicPowerSharingBluetoothDataSource.
 * @param bluetoothManager The Bluetooth manager instance for communication with the device.
 * @param coroutineScope The coroutine scope for asynchronous operations.
 */
class DynamicPowerSharingBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), DynamicPowerSharingDataSource {

    /**
     * Retrieves the current Dynamic Power Sharing configuration
     * @param deviceId [Long] DeviceId to identify the charger.
     * @param response Callback receiving a [PrivorioDynamicPowerSharing] containing all information related to the current
     * dynamic power sharing configuration of the charging station
     */
    override fun getDynamicPowerSharing(
        deviceId: Long,
        response: (PrivorioResult<SdkInternalError, PrivorioDynamicPowerSharing?>) -> Unit
    ) {

        // A response whose inner response field is null maps to a successful null result, not to a
        // failure, so callers must handle Success(null).
        val mapFunction: (GetDynamicPowerSharingResponse) -> PrivorioDynamicPowerSharing? =
            { getPowerSharingResponse ->
                getPowerSharingResponse.response?.let {
                    DynamicPowerSharingMapper.INSTANCE.toPrivorioDynamicPowerSharing(it)
                }
            }
        val jsonRequest = GetDynamicPowerSharingRequest()

        // Nulls are serialized so every request field is present in the payload even when unset;
        // the custom serializer shapes the request for the BAPI envelope.
        val json = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                GetDynamicPowerSharingRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetDynamicPowerSharingRequest>()
            )
            .create()

        val request = json.toJson(jsonRequest)
        // The JSON is wrapped by serializeRequest with the "EaE" tag, formatted as hex, then
        // turned back into text before it is written to the device.
        val hexResult =
            HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", request)).hexToText()
        // The device name is resolved synchronously before launching, so the lookup happens on the
        // caller's thread.
        val deviceName = super.getDeviceName(deviceId, null)
        // Captured before launch so the logged duration also counts time spent waiting for the
        // coroutine to start.
        val initRequestTime = System.currentTimeMillis()
        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                hexResult
            ) {
                // Every exchange is logged with its elapsed milliseconds, whether it succeeded or
                // failed, before the result is handed to the caller.
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - initRequestTime,
                    hexResult,
                    it.toSdkBluetoothInternalResult()
                )
                // The callback passed to response runs on whatever thread the Bluetooth manager
                // delivers on, and it is called exactly once per path: transport failure, device
                // error or parsed result.
                it.toSdkBluetoothInternalResult().fold(
                    failure = {
                        response(failure(it))
                    },
                    success = { jsonResponse ->
                        // An error payload is tried first; otherwise the payload is parsed as the expected response
                        val result: PrivorioResult<SdkInternalError, PrivorioDynamicPowerSharing?> = try {
                            val errorBTResponse =
                                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java)
                            // A payload that is not an error shape either throws here (falls to
                            // the catch) or yields a null error; dereferencing error.code on null
                            // throws too, so only a payload carrying an error code becomes this
                            // failure.
                            failure(errorBTResponse.error.code.parseSdkInternalBluetoothError())
                        } catch (e: Exception) {
                            e.doNothing()
                            // Reached only when the payload did not parse as an error; a second
                            // parse failure is logged and reported as Unknown rather than thrown
                            // out of the Bluetooth callback.
                            try {
                                PrivorioResult.Success(
                                    mapFunction(
                                        Gson().fromJson(
                                            jsonResponse,
                                            GetDynamicPowerSharingResponse::class.java
                                        )
                                    )
                                )
                            } catch (e: Exception) {
                                PrivorioLog.warning(e.message.toString())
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
     * Sets the dynamic power sharing configuration for a charging station.
     * @param deviceId [Long] DeviceId to identify the charger
     * @param dynamicPowerSharing [PrivorioDynamicPowerSharing] - Represents the dynamic power sharing configuration.
     * @param response Callback function to handle the result of the operation
     */
    override fun setDynamicPowerSharing(
        deviceId: Long,
        dynamicPowerSharing: PrivorioDynamicPowerSharing,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {

        // Any response that parses without a device error counts as success; its content is not
        // inspected.
        val mapFunction: (SetPowerSharingResponse) -> Boolean = { _ ->
            true
        }

        // The public model is mapped to the entity the device expects before it is wrapped in the
        // request.
        val powerSharing = DynamicPowerSharingMapper.INSTANCE.toSetDynamicPowerSharingEntity(
            dynamicPowerSharing
        )
        val jsonRequestTyped = SetDynamicPowerSharingRequest(
            powerSharing
        )

        val json = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                SetDynamicPowerSharingRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetDynamicPowerSharingRequest>()
            )
            .create()
        val stringRequest = json.toJson(jsonRequestTyped)

        val hexResult =
            HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", stringRequest)).hexToText()
        val deviceName = super.getDeviceName(deviceId, null)
        val initRequestTime = System.currentTimeMillis()

        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                hexResult
            ) {
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - initRequestTime,
                    hexResult,
                    it.toSdkBluetoothInternalResult()
                )
                it.toSdkBluetoothInternalResult().fold(
                    failure = {
                        response(failure(it))
                    },
                    success = { jsonResponse ->
                        // An error payload is tried first; otherwise the payload is parsed as the expected response
                        val result: PrivorioResult<SdkInternalError, Boolean> = try {
                            val errorBTResponse =
                                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java)
                            // As in the read path, only a payload with a non-null error code
                            // reaches this failure; anything else throws and is parsed as the
                            // expected response instead.
                            failure(errorBTResponse.error.code.parseSdkInternalBluetoothError())
                        } catch (e: Exception) {
                            e.doNothing()
                            // A payload that parses as neither shape is logged and reported as
                            // Unknown, so the callback still receives a result.
                            try {
                                PrivorioResult.Success(
                                    mapFunction(
                                        Gson().fromJson(
                                            jsonResponse,
                                            SetPowerSharingResponse::class.java
                                        )
                                    )
                                )
                            } catch (e: Exception) {
                                PrivorioLog.warning(e.message.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }
                        response(result)
                    }
                )
            }
        }
    }
}
