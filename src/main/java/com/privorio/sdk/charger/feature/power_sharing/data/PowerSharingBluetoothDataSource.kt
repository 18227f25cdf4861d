/*
 * Reads and writes a charger's power-sharing settings over Bluetooth and reports the outcome
 * through a callback. Each call builds a request object, turns it into JSON with a
 * request-specific serializer, wraps that in a BAPI frame, and looks up the device name from the
 * charger id. It then launches a coroutine that sends the frame and waits for the reply. The reply
 * is logged, converted to a success or error result, and a successful payload is checked for an
 * error code before being parsed as the expected response.
 */
package com.privorio.sdk.charger.feature.power_sharing.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetPowerSharingRequest
import com.privorio.sdk.internal.bapi.request.SetPowerSharingRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetPowerSharingResponse
import com.privorio.sdk.internal.bapi.response.SetPowerSharingResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.mapper.PowerSharingMapper
import com.privorio.sdk.model.PrivorioPowerSharing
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
 * Unless another scope is passed in, requests are launched on Dispatchers.Default.
 */
class PowerSharingBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), PowerSharingDataSource {
  override fun getPowerSharing(
      chargerId: Long,
      response: (PrivorioResult<SdkInternalError, PrivorioPowerSharing?>) -> Unit
  ) {
    // A reply whose response field is null yields Success(null), not a failure, so callers must
    // handle a null settings value.
    val mapFunction: (GetPowerSharingResponse) -> PrivorioPowerSharing? = { getPowerSharingResponse ->
      getPowerSharingResponse.response?.let { PowerSharingMapper.INSTANCE.toPrivorioPowerSharing(it) }
    }
    val getRequest = GetPowerSharingRequest()
    // serializeNulls makes null fields appear explicitly in the JSON instead of being dropped.
    val jsonRequest = GsonBuilder().serializeNulls()
        .registerTypeAdapter(GetPowerSharingRequest::class.java, BapiUtils.PrivorioBapiSerializer<GetPowerSharingRequest>())
        .create()
        .toJson(getRequest)
    // The JSON is framed by BapiUtils, formatted as hex, then turned back into the text that is
    // actually sent.
    val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
    val deviceName = getDeviceName(chargerId, null)
    // The timestamp is taken before launching, so the logged duration also covers the time the
    // coroutine waits to start.
    val startRequestTime = System.currentTimeMillis()

    // This returns at once; the result reaches the caller only later, through the callback.
    coroutineContext.launch {
      bluetoothManager.sendWaitingReadResult(deviceName, bapi) { result ->
        logBapi(deviceName, System.currentTimeMillis() - startRequestTime, bapi, toSdkBluetoothInternalResult(result))
        // Transport-level errors are forwarded unchanged, and only a successful read goes on to
        // payload parsing.
        toSdkBluetoothInternalResult(result).fold(
            { error -> response(failure(error)) },
            { jsonResponse ->
              // A payload carrying an error code wins; otherwise it is parsed as the expected response
              val parsed: PrivorioResult<SdkInternalError, PrivorioPowerSharing?> = try {
                // If the payload has no error object, the error or code access throws and control
                // falls to the catch, so an ordinary reply is parsed there.
                failure(
                    parseSdkInternalBluetoothError(
                        Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                    )
                )
              } catch (e: Exception) {
                // This exception is the normal route for non-error payloads, so it is discarded
                // rather than logged.
                e.doNothing()
                try {
                  PrivorioResult.Success(mapFunction(Gson().fromJson(jsonResponse, GetPowerSharingResponse::class.java)))
                } catch (e1: Exception) {
                  PrivorioLog.warning(e1.message.toString())
                  // Any payload that fits neither shape becomes an Unknown Bluetooth error, with
                  // the parse message logged as a warning.
                  failure(SdkInternalBluetoothError.Unknown())
                }
              }
              response(parsed)
            }
        )
      }
    }
  }

  override fun setPowerSharing(
      chargerId: Long,
      powerSharing: PrivorioPowerSharing,
      response: (PrivorioResult<SdkInternalError, Boolean?>) -> Unit
  ) {
    // The reply body is not inspected; any payload that parses as SetPowerSharingResponse counts
    // as success (true).
    val mapFunction: (SetPowerSharingResponse) -> Boolean = { _ -> true }
    // The public model is mapped to the internal entity that the request carries.
    val setRequest = SetPowerSharingRequest(PowerSharingMapper.INSTANCE.toPowerSharingEntity(powerSharing))
    val jsonRequest = GsonBuilder().serializeNulls()
        .registerTypeAdapter(SetPowerSharingRequest::class.java, BapiUtils.PrivorioBapiSerializer<SetPowerSharingRequest>())
        .create()
        .toJson(setRequest)
    // The same framing as the read request is used: the JSON is framed, formatted as hex and
    // converted to text.
    val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
    val deviceName = getDeviceName(chargerId, null)
    val startRequestTime = System.currentTimeMillis()

    coroutineContext.launch {
      bluetoothManager.sendWaitingReadResult(deviceName, bapi) { result ->
        logBapi(deviceName, System.currentTimeMillis() - startRequestTime, bapi, toSdkBluetoothInternalResult(result))
        toSdkBluetoothInternalResult(result).fold(
            { error -> response(failure(error)) },
            { jsonResponse ->
              // A payload carrying an error code wins; otherwise it is parsed as the expected response
              val parsed: PrivorioResult<SdkInternalError, Boolean?> = try {
                // As in the read path, an error code in the payload takes precedence over treating
                // the write as successful.
                failure(
                    parseSdkInternalBluetoothError(
                        Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                    )
                )
              } catch (e: Exception) {
                e.doNothing()
                try {
                  PrivorioResult.Success(mapFunction(Gson().fromJson(jsonResponse, SetPowerSharingResponse::class.java)))
                } catch (e1: Exception) {
                  PrivorioLog.warning(e1.message.toString())
                  failure(SdkInternalBluetoothError.Unknown())
                }
              }
              // The callback runs once for each reply that reaches this branch, with either the
              // mapped error or Success(true).
              response(parsed)
            }
        )
      }
    }
  }
}
