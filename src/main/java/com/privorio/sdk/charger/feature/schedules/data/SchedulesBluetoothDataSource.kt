/*
 * Reads and writes a charger's four schedule slots over Bluetooth, caching what it reads. Every
 * request follows one path: Gson serializes it with the BAPI serializer,
 * BapiUtils.serializeRequest wraps it with the "EaE" tag, and HexUtil formats it before hexToText
 * gives the payload for sendWaitingReadResult. Each JSON reply is first read as an
 * ErrorBluetoothResponse, and only if that throws is it read as the expected response type. Add,
 * update and delete all go through setSchedule; delete disables the schedule first.
 */
package com.privorio.sdk.charger.feature.schedules.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetScheduleRequest
import com.privorio.sdk.internal.bapi.request.SetScheduleRequest
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetScheduleResponse
import com.privorio.sdk.internal.bapi.response.SetScheduleResponse
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerSchedulesDataSource
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.internal.common.mapper.ScheduleMapper
import com.privorio.sdk.internal.common.util.WorkerManager
import com.privorio.sdk.model.PrivorioSchedule
import com.privorio.sdk.model.disable
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.HexUtil
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.extensions.hexToText
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.foldSuccess
import com.privorio.wallboxutils.model.success
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * By default work runs on a scope built from GlobalScope's context plus Dispatchers.Default, so
 * callbacks from setSchedule arrive on that dispatcher unless the caller passes another scope.
 */
internal class SchedulesBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    private val schedulesDatabase: CacheChargerSchedulesDataSource,
    coroutineContext: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineContext), SchedulesDataSource {
    override fun getSchedules(
        chargerId: Long,
        response: (result: PrivorioResult<SdkInternalError, List<PrivorioSchedule>>) -> Unit
    ) {
        coroutineContext.launch {
            val result = getSchedules(chargerId)
            // Only the final result is posted on the main thread; the Bluetooth reads before it
            // run on the data source's scope.
            withContext(Dispatchers.Main) {
                // Only a complete set of four schedules counts as a success
                if (result.size == 4) {
                    response(success(Collections.unmodifiableList(result)))
                    // The send-schedules worker starts only after a full read, and after the
                    // caller has been answered.
                    WorkerManager.INSTANCE.launchSendSchedulesWorker(chargerId)
                } else {
                    response(failure(SdkInternalBluetoothError.Unknown()))
                }
            }
        }
    }

    /**
     * Each async is awaited at once, so slots 0 to 3 are read one after another, never in
     * parallel. A slot whose foldSuccess gives null is skipped; if slot 2 gives null, three
     * schedules come back and the callback variant reports Unknown.
     */
    suspend fun getSchedules(chargerId: Long) : List<PrivorioSchedule> {
        val resultSchedules = mutableListOf<PrivorioSchedule>()
        for (index in 0..3) {
            val schedule = coroutineContext.async {
                getSchedule(chargerId, index)
            }.await().foldSuccess()
            schedule?.let {
                resultSchedules.add(schedule)
                // Each schedule is cached as soon as it is read, so earlier slots stay saved even
                // when a later slot gives nothing.
                schedulesDatabase.saveChargerSchedule(ScheduleMapper.INSTANCE.toChargerScheduleEntity(schedule, chargerId))
            }
        }
        return resultSchedules
    }

    private fun setSchedule(
        chargerId: Long,
        schedule: PrivorioSchedule,
        response: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        // The body of a successful set reply is discarded; success carries only Unit.
        val mapFunction: (SetScheduleResponse) -> Unit = { _ -> }
        val requestData = SetScheduleRequest(
            ScheduleMapper.INSTANCE.toBapiFormat(ScheduleMapper.INSTANCE.toChargerScheduleEntity(schedule, chargerId))
        ).let {
            GsonBuilder().serializeNulls()
                .registerTypeAdapter(SetScheduleRequest::class.java, BapiUtils.PrivorioBapiSerializer<SetScheduleRequest>())
                .create().toJson(it)
        }.let { serializedRequest ->
            BapiUtils.serializeRequest("EaE", serializedRequest)
        }.let {
            HexUtil.formatHexString(it)
        }.hexToText()
        val deviceName = getDeviceName(chargerId, null)
        // The start time is taken before launching, so the logged duration includes the wait to be
        // scheduled.
        val startRequestTime = System.currentTimeMillis()
        coroutineContext.launch {
            // This send has no withTimeout, unlike getSchedule, so the callback fires only when
            // the manager returns a result.
            bluetoothManager.sendWaitingReadResult(deviceName, requestData) {
                logBapi(deviceName, System.currentTimeMillis() - startRequestTime, requestData, it.toSdkBluetoothInternalResult())
                it.toSdkBluetoothInternalResult().fold({ sdkError ->
                    response(failure(sdkError))
                }, { jsonResponse ->
                    val result = try {
                        // If the reply holds an error object, its code becomes the failure. If
                        // parsing or reading error.code throws, the reply is treated as a normal
                        // set response.
                        val error = Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                        val sdkInternalError = parseSdkInternalBluetoothError(error)
                        failure(sdkInternalError)
                    } catch (e: Exception) {
                        doNothing(e)
                        try {
                            val setScheduleResponse = Gson().fromJson(jsonResponse, SetScheduleResponse::class.java)
                            PrivorioResult.Success(mapFunction(setScheduleResponse))
                        } catch (e: Exception) {
                            PrivorioLog.warning(e.message.toString())
                            failure(SdkInternalBluetoothError.Unknown())
                        }
                    }
                    // The response is delivered on the scope's dispatcher, not switched to Main as
                    // in getSchedules.
                    response(result)
                })
            }
        }
    }

    override fun addSchedule(
        chargerId: Long,
        schedule: PrivorioSchedule,
        response: (PrivorioResult<SdkInternalError, PrivorioSchedule>) -> Unit
    ) {
        // A Unit success is turned into a success carrying the same schedule object the caller
        // passed in.
        setSchedule(chargerId, schedule) { result ->
            result.fold({
                response(failure(it))
            }, {
                response(success(schedule))
            })
        }
    }

    override fun deleteSchedule(
        chargerId: Long,
        schedule: PrivorioSchedule,
        response: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        // Deletion is sent as an ordinary write of the schedule after disable() is applied; there
        // is no separate delete command.
        schedule.disable()
        setSchedule(chargerId, schedule, response)
    }

    suspend fun getSchedule(chargerId: Long, index: Int): PrivorioResult<SdkInternalError, PrivorioSchedule?> {
        // A reply whose response field is null maps to a success holding null, which getSchedules
        // then skips.
        val mapToScheduleFunction: (GetScheduleResponse) -> PrivorioSchedule? = { getScheduleResponse -> 
            getScheduleResponse.response?.let { ScheduleMapper.INSTANCE.toPrivorioSchedule(it) }
        }
        val requestData = GetScheduleRequest(
            index
        ).let {
            GsonBuilder().serializeNulls()
                .registerTypeAdapter(GetScheduleRequest::class.java, BapiUtils.PrivorioBapiSerializer<GetScheduleRequest>())
                .create().toJson(it)
        }.let { serializedRequest ->
            BapiUtils.serializeRequest("EaE", serializedRequest)
        }.let {
            HexUtil.formatHexString(it)
        }.hexToText()
        val deviceName = getDeviceName(chargerId, null)
        val result = try {
                // The whole send and parse must finish within 5000 ms, or a
                // TimeoutCancellationException ends it.
                withTimeout(5000L) {
                    val bluetoothResult = bluetoothManager.sendWaitingReadResult(deviceName, requestData).toSdkBluetoothInternalResult()
                    // This Unknown default is replaced in both fold branches; the lambdas' return
                    // values are not used.
                    var response: PrivorioResult<SdkInternalError, PrivorioSchedule?> = failure(SdkInternalBluetoothError.Unknown())
                    bluetoothResult.fold({ sdkError ->
                        response = failure(sdkError)
                        sdkError
                    }, { jsonResponse ->
                        response = try {
                            val error = Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code
                            val sdkInternalError = parseSdkInternalBluetoothError(error)
                            failure(sdkInternalError)
                        } catch (e: Exception) {
                            doNothing(e)
                            try {
                                // The reply is parsed and printed back to a string before Gson
                                // maps it to GetScheduleResponse.
                                val json: String = JsonParser.parseString(jsonResponse).toString()
                                val getScheduleResponse = Gson().fromJson(json, GetScheduleResponse::class.java)
                                PrivorioResult.Success(mapToScheduleFunction(getScheduleResponse))
                            } catch (e: Exception) {
                                // Only the exception's cause is logged here, which may print
                                // "null" when there is no cause.
                                PrivorioLog.warning(e.cause.toString())
                                failure(SdkInternalBluetoothError.Unknown())
                            }
                        }
                        jsonResponse
                    })
                    response
            }
        } catch (exception: TimeoutCancellationException) {
            PrivorioLog.warning(exception.cause.toString())
            // A timeout is reported as CommandTimeout, kept apart from other Bluetooth failures.
            failure(SdkInternalBluetoothError.CommandTimeout())
        }
        // The fold only rebuilds the same failure or success value with the failure and success
        // helpers.
        return result.fold({
            failure(it)
        }, {
            success(it)
        })
    }

    /**
     * Update and delete both write through setSchedule, so the chosen slot comes only from the
     * mapped schedule entity.
     */
    override fun updateSchedule(
        chargerId: Long,
        schedule: PrivorioSchedule,
        response: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        setSchedule(chargerId, schedule, response)
    }
}
