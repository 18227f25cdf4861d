/*
 * Talks to a charger over Bluetooth to check for a software update, start one and follow its
 * progress. Each request object is turned into JSON by a registered BAPI serializer, wrapped by
 * BapiUtils.serializeRequest, converted from hex to text and sent with sendWaitingReadResult to
 * the device name looked up for the charger id. Each reply is logged with its round-trip time,
 * then parsed first as an error reply and, if that fails, as the expected response type, and the
 * result goes to the caller's callback. getUpdateSoftwareProgress calls getProgress again and
 * again on a timer until the charger reports 100 or an error comes back.
 */
package com.privorio.sdk.charger.feature.software_update.internal.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetUpdateSoftwareProgressRequest
import com.privorio.sdk.internal.bapi.request.SoftwareCheckRequest
import com.privorio.sdk.internal.bapi.request.UpdateSoftwareRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetUpdateSoftwareProgressResponse
import com.privorio.sdk.internal.bapi.response.SoftwareCheckResponse
import com.privorio.sdk.internal.bapi.response.UpdateSoftwareResponse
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
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

/**
 * The default scope pairs Dispatchers.Default with a SupervisorJob, so one failed launched job
 * does not cancel the other requests running in the same scope.
 */
internal class InternalSoftwareUpdateBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
) :
    BaseBluetoothDataSource(bluetoothManager, coroutineScope),
    InternalSoftwareUpdateDataSource {

    companion object {
        /**
         * Time between two progress polls, in milliseconds; the first poll starts with no delay.
         */
        private const val TIMEOUT_IN_MILLIS = 2000L
        /**
         * Progress value that ends polling; only an exact match stops the timer.
         */
        private const val UPDATE_SOFTWARE_PROGRESS_LIMIT = 100
    }

    override fun getUpdateSoftwareProgress(
        chargerId: Long,
        response: (PrivorioResult<SdkInternalError, Int>) -> Unit
    ) {

        // A non-daemon timer thread, so pending polls keep the process alive until the timer is
        // cancelled.
        val timer = Timer(false)

        // Polls the progress until it reaches the limit or an error is returned
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Each tick sends a new request without waiting for the previous reply, so with a
                // slow link more than one request can be in flight.
                getProgress(chargerId) {
                    it.fold(
                        {
                            // On any error polling stops for good, and no further progress is
                            // reported after this failure.
                            timer.cancel()
                            response(failure(it))
                        },
                        {
                            // Success values are handed to the callback from a coroutine on the
                            // class scope rather than from the timer thread.
                            coroutineScope.launch {
                                // For example, replies of 40, 80 and then 100 give three
                                // callbacks, and the timer is stopped just before the third one; a
                                // reply above 100 would not stop it.
                                if (it == UPDATE_SOFTWARE_PROGRESS_LIMIT) {
                                    timer.cancel()
                                    timer.purge()
                                }
                                // A reply with no progress value is reported as 0, so callers
                                // always receive a number.
                                response(PrivorioResult.Success(it ?: 0))
                            }
                        }
                    )
                }
            }
        }, 0, TIMEOUT_IN_MILLIS)
    }

    /**
     * Sends one progress request and reports the raw value, which may be null when the reply has
     * no response field.
     */
    internal fun getProgress(
        chargerId: Long,
        response: (PrivorioResult<SdkInternalError, Int?>) -> Unit
    ) {
        // Extracts the response field from the parsed reply; it is not checked against the 0 to
        // 100 range here.
        val mapFunction: GetUpdateSoftwareProgressResponse.() -> Int? = {
            this.response
        }
        val request = GetUpdateSoftwareProgressRequest()
        // serializeNulls keeps null fields in the JSON instead of leaving them out, before the
        // BAPI serializer shapes the request.
        val requestJson = GsonBuilder().serializeNulls()
            .registerTypeAdapter(GetUpdateSoftwareProgressRequest::class.java, BapiUtils.PrivorioBapiSerializer<GetUpdateSoftwareProgressRequest>())
            .create()
            .toJson(request)
        val requestString =
            HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", requestJson)).hexToText()

        // The device name is resolved from the charger id before sending, and the same name is
        // used for both sending and logging.
        val deviceName = super.getDeviceName(chargerId, null)

        // Taken before the launch, so the logged duration also includes time spent waiting for the
        // coroutine to start.
        val requestTime = System.currentTimeMillis()

        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                requestString
            ) { bluetoothError ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - requestTime,
                    requestString,
                    bluetoothError.toSdkBluetoothInternalResult()
                )
                // Transport failures go to the caller unchanged; a successful transport result
                // carries the reply text to be parsed.
                bluetoothError.toSdkBluetoothInternalResult().fold(
                    {
                        response(failure(it))
                    },
                    {

                        val result: PrivorioResult<SdkInternalError, Int?> = try {
                            // Every reply is tried as an error first; if the reply has no error
                            // object, reading error.code throws, and control moves to the catch
                            // block, which parses it as a normal response.
                            val bluetoothParcedError = Gson().fromJson(
                                it,
                                ErrorBluetoothResponse::class.java
                            )
                            // The charger's error code is mapped to an SDK Bluetooth error, which
                            // is reported as a failure even though the transport succeeded.
                            failure(bluetoothParcedError.error.code.parseSdkInternalBluetoothError())
                        } catch (ex: Exception) {
                            ex.doNothing()
                            // Second attempt: the same text parsed as the expected response type.
                            val bapiResponse: PrivorioResult<SdkInternalError, Int?> = try {
                                val bluetoothResponse = Gson().fromJson(
                                    it,
                                    GetUpdateSoftwareProgressResponse::class.java
                                )
                                PrivorioResult.Success(mapFunction.invoke(bluetoothResponse))
                            } catch (ex: Exception) {
                                // A reply that matches neither shape is logged and reported as an
                                // Unknown Bluetooth error instead of being thrown to the caller.
                                PrivorioLog.warning(ex.message.toString())
                                failure(
                                    SdkInternalBluetoothError.Unknown()
                                )
                            }
                            bapiResponse
                        }
                        response(result)
                    }
                )
            }
        }
    }

    override fun hasSoftwareUpdate(chargerId: Long, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        // A missing response field counts as no update available, so the callback gets false
        // rather than an error.
        val mapFunction: SoftwareCheckResponse.() -> Boolean = {
            this.response?.isTrueResponse() ?: false
        }
        val request = SoftwareCheckRequest()
        val requestJson = GsonBuilder().serializeNulls()
            .registerTypeAdapter(SoftwareCheckRequest::class.java, BapiUtils.PrivorioBapiSerializer<SoftwareCheckRequest>())
            .create()
            .toJson(request)
        val requestString =
            HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", requestJson)).hexToText()

        val deviceName = super.getDeviceName(chargerId, null)

        val requestTime = System.currentTimeMillis()

        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                requestString
            ) { bluetoothError ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - requestTime,
                    requestString,
                    bluetoothError.toSdkBluetoothInternalResult()
                )
                bluetoothError.toSdkBluetoothInternalResult().fold(
                    {
                        response(failure(it))
                    },
                    {
                        // Uses the same order as getProgress: an error reply wins, then the
                        // SoftwareCheckResponse parse, then Unknown if both parses fail.
                        val result: PrivorioResult<SdkInternalError, Boolean> = try {
                            val bluetoothParcedError = Gson().fromJson(
                                it,
                                ErrorBluetoothResponse::class.java
                            )
                            failure(bluetoothParcedError.error.code.parseSdkInternalBluetoothError())
                        } catch (ex: Exception) {
                            ex.doNothing()
                            val bapiResponse: PrivorioResult<SdkInternalError, Boolean> = try {
                                val bluetoothResponse = Gson().fromJson(
                                    it,
                                    SoftwareCheckResponse::class.java
                                )
                                PrivorioResult.Success(mapFunction.invoke(bluetoothResponse))
                            } catch (ex: Exception) {
                                PrivorioLog.warning(ex.message.toString())
                                failure(
                                    SdkInternalBluetoothError.Unknown()
                                )
                            }
                            bapiResponse
                        }
                        response(result)
                    }
                )
            }
        }
    }

    override fun updateSoftware(chargerId: Long, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        // The result comes from isContraBooleanTrueResponse, not from isTrueResponse as in
        // hasSoftwareUpdate; a null response gives false.
        val mapFunction: UpdateSoftwareResponse.() -> Boolean = {
            this.response?.isContraBooleanTrueResponse() ?: false
        }
        val request = UpdateSoftwareRequest()
        val requestJson = GsonBuilder().serializeNulls()
            .registerTypeAdapter(UpdateSoftwareRequest::class.java, BapiUtils.PrivorioBapiSerializer<UpdateSoftwareRequest>())
            .create()
            .toJson(request)
        val requestString =
            HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", requestJson)).hexToText()

        val deviceName = super.getDeviceName(chargerId, null)

        val requestTime = System.currentTimeMillis()

        coroutineContext.launch {
            bluetoothManager.sendWaitingReadResult(
                deviceName,
                requestString
            ) { bluetoothError ->
                logBapi(
                    deviceName,
                    System.currentTimeMillis() - requestTime,
                    requestString,
                    bluetoothError.toSdkBluetoothInternalResult()
                )
                bluetoothError.toSdkBluetoothInternalResult().fold(
                    {
                        response(failure(it))
                    },
                    {
                        // Uses the same error-first parsing as the other requests, so an error
                        // code in the reply becomes a failure and never a false success.
                        val result: PrivorioResult<SdkInternalError, Boolean> = try {
                            val bluetoothParcedError = Gson().fromJson(
                                it,
                                ErrorBluetoothResponse::class.java
                            )
                            failure(bluetoothParcedError.error.code.parseSdkInternalBluetoothError())
                        } catch (ex: Exception) {
                            ex.doNothing()
                            val bapiResponse: PrivorioResult<SdkInternalError, Boolean> = try {
                                val bluetoothResponse = Gson().fromJson(
                                    it,
                                    UpdateSoftwareResponse::class.java
                                )
                                // Success(false) means the charger replied but did not confirm the
                                // update; transport and parse problems arrive as failures instead.
                                PrivorioResult.Success(mapFunction.invoke(bluetoothResponse))
                            } catch (ex: Exception) {
                                PrivorioLog.warning(ex.message.toString())
                                failure(
                                    SdkInternalBluetoothError.Unknown()
                                )
                            }
                            bapiResponse
                        }
                        response(result)
                    }
                )
            }
        }
    }
}
