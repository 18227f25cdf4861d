/*
 * Reads and writes a charger's OCPP configuration over Bluetooth by sending serialized request
 * frames and turning the replies into PrivorioResult callbacks. Both operations build a JSON
 * request with Gson and frame it through BapiUtils and HexUtil. They resolve the device name from
 * the charger id, then send the frame on the shared coroutine scope and wait for one read result.
 * Each reply is first tried as an error payload and then as the success payload. Writing may first
 * upload a certificate with a file upload manager, and the write itself is sent only after that
 * upload succeeds.
 */
package com.privorio.sdk.charger.feature.ocpp.data

import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetOcppConfigRequest
import com.privorio.sdk.internal.bapi.request.SetOcppConfigRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetOcppConfigResponse
import com.privorio.sdk.internal.bapi.response.SetOcppConfigResponse
import com.privorio.sdk.internal.bapi.response.entity.OcppConfigEntity
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.manager.FileUploadManagerFactory
import com.privorio.sdk.internal.common.mapper.toOcppConfigEntity
import com.privorio.sdk.internal.common.mapper.toPrivorioOcppConfig
import com.privorio.sdk.model.PrivorioOcppConfig
import com.privorio.sdk.model.hasSecureLayerResourcesPresent
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.HexUtil
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.extensions.hexToText
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine scope handed to the base class is built from the given context, so every launch
 * below runs in that context; the factory is used only when writing a configuration.
 */
internal class OcppConfigBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineContext: CoroutineContext,
    private val fileUploadManagerFactory: FileUploadManagerFactory
) : BaseBluetoothDataSource(bluetoothManager, CoroutineScope(coroutineContext)),
    OcppConfigDataSource {

    override fun getOcppConfig(
        chargerId: Long,
        response: (PrivorioResult<SdkInternalError, PrivorioOcppConfig>) -> Unit
    ) {
        val bapiCommand = "EaE"
        val request = GetOcppConfigRequest()
        // serializeNulls keeps null fields in the JSON, and the registered serializer controls how
        // the request object is written before framing.
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetOcppConfigRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetOcppConfigRequest>()
            )
            .create()
            .toJson(request)
        // The serialized command plus JSON goes through formatHexString and is then turned back
        // into text, and that text is what gets sent.
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest(bapiCommand, jsonRequest)).hexToText()
        val password = null
        // getDeviceName is called with no password.
        val deviceName = getDeviceName(chargerId, password)
        // Timing starts before the coroutine launches, so the logged duration also includes
        // scheduling and any wait before sending.
        val startTime = System.currentTimeMillis()

        coroutineScope.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) {
                val duration = System.currentTimeMillis() - startTime
                // Each read result is logged with its duration before it is turned into a callback
                // result.
                logBapi(deviceName, duration, bapi, it.toSdkBluetoothInternalResult())

                // A transport failure goes straight to the callback, and only a successful read is
                // parsed.
                it.toSdkBluetoothInternalResult().fold(
                    { error -> response(failure(error)) },
                    { connectGattReadResult ->
                        val result = try {
                            //Error
                            val error: ErrorBluetoothResponse =
                                BapiUtils.fromJson(connectGattReadResult)
                            // If the reply parses as an error payload, its code is mapped to an
                            // SDK Bluetooth error. Any exception here, including a reply without
                            // that shape, falls through to the success parse.
                            failure(parseSdkInternalBluetoothError(error.error.code))
                        } catch (e: Exception) {
                            // The first exception is discarded on purpose, because it only means
                            // the reply was not an error payload.
                            e.doNothing()
                            try {
                                //Success
                                val getOcppConfigResponse: GetOcppConfigResponse =
                                    BapiUtils.fromJson(connectGattReadResult)
                                // The config is null when the charger returns no response entity
                                PrivorioResult.Success(getOcppConfigResponse.response?.toPrivorioOcppConfig())
                            } catch (e: Exception) {
                                // The payload matched neither shape, so the parse message is
                                // logged and the caller gets Unknown.
                                PrivorioLog.warning(e.message.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }
                        // The cast lets a Success that holds a null config reach the callback, so
                        // callers must handle a null value.
                        @Suppress("UNCHECKED_CAST")
                        response(result as PrivorioResult<SdkInternalError, PrivorioOcppConfig>)
                    }
                )
            }
        }
    }

    override fun setOcppConfig(
        chargerId: Long,
        ocppConfig: PrivorioOcppConfig,
        response: (PrivorioResult<SdkInternalError, Unit>) -> Unit,
        onCertificateUploadProgress: (progressPercentage: Int) -> Unit
    ) {
        // A new upload manager is made for each call, bound to this charger.
        val fileUploadManager = fileUploadManagerFactory.createFileUploadManager(
            bluetoothManager,
            chargerId
        )
        coroutineScope.launch {
            // var, because a successful upload replaces the entity with one that carries the
            // uploaded file's MD5.
            var ocppConfigEntity = ocppConfig.toOcppConfigEntity()
            if (ocppConfig.hasSecureLayerResourcesPresent()) {
                // The certificate is uploaded only when hasSecureLayerResourcesPresent reports
                // true. The third argument is passed as the string "0", and upload progress
                // percentages go straight to the caller.
                val uploadResult = fileUploadManager.uploadFile(
                    ocppConfig.certBase64,
                    ocppConfig.certMD5,
                    0.toString(),
                    onCertificateUploadProgress
                )
                // On failure the caller gets the upload error. On success the entity is rebuilt
                // with the MD5 that the upload returned.
                uploadResult
                    .fold(
                        { error ->
                            response(failure(error))
                        },
                        { md5 ->
                            ocppConfigEntity =
                                ocppConfig.toOcppConfigEntity().copy(md5 = md5)
                        }
                    )
                // Stops here after a failed upload, so the config is not written and the callback
                // fires only once.
                if (uploadResult.isFailure) return@launch
            }
            // Runs when there is no certificate or when the upload succeeded, and launches its own
            // coroutine in the same scope.
            setOcppConfigFinalCall(chargerId, ocppConfigEntity, response)
        }
    }

    /**
     * Sends the write frame for an already prepared entity and reports Unit on success, using the
     * same two-step error/success parse as getOcppConfig.
     */
    private fun setOcppConfigFinalCall(
        chargerId: Long,
        ocppConfigEntity: OcppConfigEntity,
        response: (PrivorioResult<SdkInternalError, Unit>) -> Unit,
    ) {
        val bapiCommand = "EaE"
        val request = SetOcppConfigRequest(ocppConfigEntity)
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                SetOcppConfigRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetOcppConfigRequest>()
            )
            .create()
            .toJson(request)
        val bapi = HexUtil.formatHexString(BapiUtils.serializeRequest(bapiCommand, jsonRequest)).hexToText()
        val password = null
        val deviceName = getDeviceName(chargerId, password)
        val startTime = System.currentTimeMillis()

        coroutineScope.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, bapi) {
                val duration = System.currentTimeMillis() - startTime
                logBapi(deviceName, duration, bapi, it.toSdkBluetoothInternalResult())

                it.toSdkBluetoothInternalResult().fold(
                    { error -> response(failure(error)) },
                    { connectGattReadResult ->
                        val result = try {
                            //Error
                            val error: ErrorBluetoothResponse =
                                BapiUtils.fromJson(connectGattReadResult)
                            failure(parseSdkInternalBluetoothError(error.error.code))
                        } catch (e: Exception) {
                            e.doNothing()
                            try {
                                //Success
                                val setOcppConfigResponse: SetOcppConfigResponse =
                                    BapiUtils.fromJson(connectGattReadResult)
                                // Success is reported only when the reply parses as
                                // SetOcppConfigResponse, and its contents are not passed on.
                                PrivorioResult.Success(Unit)
                            } catch (e: Exception) {
                                PrivorioLog.warning(e.message.toString())
                                // Neither shape matched, so the parse message is logged and
                                // Unknown is reported.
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
