/*
 * Sends two kinds of requests to a device over Bluetooth and reports each outcome through a
 * callback. Each method wraps its entity in a request object, serializes it to JSON, frames it
 * with BapiUtils, converts the hex to text and sends it with sendWaitingReadResult inside a
 * launched coroutine. The reply is logged with the elapsed time. Transport errors pass straight
 * through, a reply with a readable error code becomes a mapped failure, and a reply that parses as
 * the expected response becomes Success(Unit).
 */
package com.privorio.sdk.internal.common.data.datasource

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.SendTransactionData
import com.privorio.sdk.internal.bapi.request.SetDataTransactionStatus
import com.privorio.sdk.internal.bapi.request.entity.DataTransactionStatusEntity
import com.privorio.sdk.internal.bapi.request.entity.TransactionDataEntity
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.SendTransactionDataResponse
import com.privorio.sdk.internal.bapi.response.SetDataTransactionStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.HexUtil
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.extensions.hexToText
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.failure
import kotlinx.coroutines.launch

/**
 * The Bluetooth manager and coroutineContext come from BaseBluetoothDataSource, and this class
 * adds no fields of its own.
 */
internal class FileUploadBluetoothDataSource(
    bluetoothManager: PrivorioBTManager
) : BaseBluetoothDataSource(bluetoothManager), FileUploadDataSource {

    /**
     * Returns immediately, and the result arrives later through response as either a failure
     * carrying an SdkInternalError or Success(Unit).
     */
    override fun sendTransactionData(
        deviceId: Long,
        transactionDataEntity: TransactionDataEntity,
        response: ((PrivorioResult<SdkInternalError, Unit>) -> Unit)
    ) {
        // The reply body carries nothing the caller needs, so a parsed SendTransactionDataResponse
        // is mapped to Unit.
        val mapFunction: (SendTransactionDataResponse) -> Unit =
            { _ -> }
        val sendTransactionData = SendTransactionData(transactionDataEntity)

        // serializeNulls keeps null fields in the JSON instead of dropping them, and the
        // registered serializer controls how the request object is written.
        val gson = GsonBuilder().serializeNulls().registerTypeAdapter(SendTransactionData::class.java, BapiUtils.PrivorioBapiSerializer<SendTransactionData>()).create()
        val requestJson = gson.toJson(sendTransactionData)
        // The JSON is framed by BapiUtils.serializeRequest together with the "EaE" argument, then
        // the hex string is formatted and converted to the text form the manager sends.
        val hex = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", requestJson)).hexToText()
        // The name is resolved once, before launching, so the same name is used for both sending
        // and logging.
        val deviceName = getDeviceName(deviceId, null)
        // The timestamp is taken before the coroutine starts, so the logged duration includes the
        // launch delay as well as the Bluetooth round trip.
        val startRequestTime = System.currentTimeMillis()

        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, hex) { result ->

                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    hex,
                    result.toSdkBluetoothInternalResult()
                )

                // Transport-level errors from the manager go straight to the callback, and only a
                // received payload is inspected further.
                result.toSdkBluetoothInternalResult().fold({ error ->
                    response(failure(error))
                }, { result ->
                    response(
                        try {
                            // The payload is tried as an error reply first: if it parses and its
                            // error code can be read, that code is mapped to an internal Bluetooth
                            // error.
                            val errorBluetoothResponse = Gson().fromJson(
                                result,
                                ErrorBluetoothResponse::class.java
                            )
                            failure(
                                errorBluetoothResponse.error.code.parseSdkInternalBluetoothError()
                            )
                        } catch (e: Exception) {
                            // Either the parse or the error-code read threw, so the payload is
                            // treated as a possible success body instead.
                            e.doNothing()
                            try {
                                val scpResponse =
                                    Gson().fromJson(
                                        result,
                                        SendTransactionDataResponse::class.java
                                    )
                                // For example, a well-formed SendTransactionDataResponse yields
                                // PrivorioResult.Success(Unit).
                                PrivorioResult.Success(mapFunction(scpResponse))
                            } catch (e: Exception) {
                                // The payload matched neither shape, so the exception message is
                                // logged and the caller gets a generic Unknown error.
                                PrivorioLog.warning(e.message.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }

                    )
                })
            }
        }
    }

    /**
     * Follows the same flow as sendTransactionData, except that the request wraps a
     * DataTransactionStatusEntity and the success reply is parsed as
     * SetDataTransactionStatusResponse.
     */
    override fun setDataTransactionStatus(
        deviceId: Long,
        dataTransactionStatusEntity: DataTransactionStatusEntity,
        response: ((PrivorioResult<SdkInternalError, Unit>) -> Unit)
    ) {
        val mapFunction: (SetDataTransactionStatusResponse) -> Unit =
            { _ -> }
        val setDataTransactionStatus = SetDataTransactionStatus(dataTransactionStatusEntity)

        val gson = GsonBuilder().serializeNulls().registerTypeAdapter(SetDataTransactionStatus::class.java, BapiUtils.PrivorioBapiSerializer<SetDataTransactionStatus>()).create()
        val requestJson = gson.toJson(setDataTransactionStatus)
        val hex = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", requestJson)).hexToText()
        val deviceName = getDeviceName(deviceId, null)
        val startRequestTime = System.currentTimeMillis()

        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(deviceName, hex) { result ->

                logBapi(
                    deviceName,
                    System.currentTimeMillis() - startRequestTime,
                    hex,
                    result.toSdkBluetoothInternalResult()
                )

                result.toSdkBluetoothInternalResult().fold({ error ->
                    response(failure(error))
                }, { result ->
                    response(
                        try {
                            // Error replies take precedence, so a payload whose error code can be
                            // read becomes a failure even if it would also parse as a status
                            // response.
                            val errorBluetoothResponse = Gson().fromJson(
                                result,
                                ErrorBluetoothResponse::class.java
                            )
                            failure(
                                errorBluetoothResponse.error.code.parseSdkInternalBluetoothError()
                            )
                        } catch (e: Exception) {
                            e.doNothing()
                            try {
                                val scpResponse =
                                    Gson().fromJson(
                                        result,
                                        SetDataTransactionStatusResponse::class.java
                                    )
                                // The content of the status reply is discarded, and success is
                                // reported as Unit.
                                PrivorioResult.Success(mapFunction(scpResponse))
                            } catch (e: Exception) {
                                PrivorioLog.warning(e.message.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }

                    )
                })
            }
        }
    }

}
