/*
 * Copies a charger's stored charging sessions into a local cache and then schedules their sending.
 * synchronizeSessions asks the connected data source for session info. fetchSessions turns that
 * info into a list of positions, wrapped modulo the reported size, and reads each position in turn
 * on a coroutine. uploadSessionToCloud saves each session. After the final one, it stores the
 * position reached and launches the send worker. Per-session progress and failures flow back
 * through onSessionSynced, which synchronizeSessions maps onto the client's progress and finish
 * callbacks, and the stored position per bluetooth name lets later runs resume where the last one
 * stopped.
 */
package com.privorio.sdk.charger.feature.sessions.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerSessionsDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheLastSessionDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.cache.data.entity.ChargerSessionEntity
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.util.WorkerManager
import com.privorio.sdk.model.SyncedChargingSession
import com.privorio.sdk.model.SyncedDischargingSession
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.foldFailure
import com.privorio.wallboxutils.model.foldSuccess
import com.privorio.wallboxutils.model.success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

internal class SessionsChargerFeature(
    private val featuresRepository: FeaturesRepository,
    internal val memoryChargerDataSource: MemoryChargerDataSource,
    private val lastSessionDataSource: CacheLastSessionDataSource,
    private val chargerSessionsDataSource: CacheChargerSessionsDataSource,
    coroutineContext: CoroutineScope? = null,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource
) : BaseFeature(
    featuresRepository = featuresRepository,
    memoryChargerDataSource = memoryChargerDataSource,
    chargerDataSource = chargerDataSource,
    userDataSource = userDataSource),
    SessionsFeature {

    /**
     * When no scope is injected, a scope is built from GlobalScope's context on
     * Dispatchers.Default, so session reads run off the main thread and every callback is switched
     * back to Dispatchers.Main before it is invoked.
     */
    private val coroutineContext = coroutineContext ?: CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)

    /**
     * Initiates the asynchronous synchronization process for charger sessions.
     *
     * @param fromPublicCharge Indicates whether the synchronization is requested from a public charger.
     * @param onProgressUpdate Callback invoked at progress checkpoints, indicating the progress percentage (0-100).
     * @param onFinished Callback invoked when the synchronization process is completed or encounters an error.
     *                   It takes a result parameter indicating the success or failure of the process.
     */
    override fun synchronizeSessions(
        fromPublicCharge: Boolean,
        onProgressUpdate: ((Int) -> Unit)?,
        onFinished: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        // The info's last value becomes the exclusive end position of the read, and its size value
        // becomes both the modulus for positions and the cap on how many sessions one run reads.
        featuresRepository.connectedDataSource?.getSessionsInfo(
            memoryChargerDataSource.chargerId
        ) { sessionsInfo ->
            sessionsInfo.fold({ error ->
                onFinished(failure(error.toPrivorioError()))
            }, {
                // A successful response that carries no info is still treated as a failure,
                // reported as ChargerSyncSessions.
                it?.let { chargerSessionsInfo ->
                    fetchSessions(
                        fromPublicCharge,
                        chargerSessionsInfo.last,
                        chargerSessionsInfo.size,
                        { result ->
                            result.fold({ error ->
                                onFinished(failure(error.toPrivorioError()))
                            }, {
                                // Each success carries the overall percentage so far, while any
                                // per-session failure ends the run through onFinished instead.
                                onProgressUpdate?.invoke(it)
                            })
                        },
                        { result ->
                            result.fold({ error ->
                                onFinished(failure(error.toPrivorioError()))
                            }, {
                                onFinished(success(Unit))
                            })
                        }
                    )
                } ?: onFinished(failure(SdkInternalDomainError.ChargerSyncSessions.toPrivorioError()))
            })
        }
    }

    /**
     * Reports success unconditionally, without checking the charger or the connection.
     */
    override fun isSessionFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) {
        onResult(success(Unit))
    }

    /**
     * Uses strict equality, so this is true only on the call made for the final counted session.
     */
    private fun hasFinished(sessionsFetched : Int, totalSessions : Int) =
            sessionsFetched == totalSessions

    /**
     * Discharge sessions are read only for the QUASAR model, and for every other model the
     * discharge fields stay null.
     */
    private fun allowDischargeSessions() = memoryChargerDataSource.chargerModel == PrivorioChargerModel.QUASAR

    private fun fetchSessions(
        fromPublicCharge: Boolean,
        charger: Int,
        size: Int,
        onSessionSynced: (PrivorioResult<SdkInternalError, Int>) -> Unit,
        onFinished: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        var sessionsFetched = 0

        // Public charge example: with charger = 12, the start is max(0, 12 - 5) = 7, so positions
        // 7 to 11 are read and nothing is resumed from or saved to the cache.
        val lastSessionFetched = if (fromPublicCharge) {
            // For public charge only the last MAX_SESSIONS_FOR_PUBLIC_CHARGE sessions are fetched
            max(0, charger - MAX_SESSIONS_FOR_PUBLIC_CHARGE)
        } else {
            // Otherwise the run resumes from the position stored for this bluetooth name by an
            // earlier completed run.
            lastSessionDataSource.getLastSessionFetched(memoryChargerDataSource.bluetoothName)
        }

        // A [last] value above MAX_SESSIONS_CAN_STORE_CHARGER is treated as zero
        val last = if (charger > MAX_SESSIONS_CAN_STORE_CHARGER) {
            0
        } else {
            charger
        }
        // Start at the last fetched session; if the charger counter is now lower than it, start at zero.
        // Never fetch more than [size] sessions.
        var from = if (lastSessionFetched <= last) {
            lastSessionFetched
        } else {
            0
        }
        // Example: charger = 12, size = 10, stored position 0 gives from = 2 and to = 11, so
        // positions 2 to 9 then 0 and 1 are read, ten sessions in all.
        from = if (last - from > size) {
            last - size
        } else {
            from
        }
        // To should be the last value minus 1 (charger zero based)
        val to = last - 1

        // This equals last - from, the same count used as the denominator for progress and as the
        // completion target.
        val numberOfSessions = to - from + 1
        val countSessions = mutableListOf<Int>()

        // With last = 0, including a counter above 2500, nothing is queued. With size = 0, the
        // earlier cap makes from equal last, so the range is empty and the modulo is never
        // reached.
        if (last > 0) {
            for (index in from..to) {
                countSessions.add(index % size)
            }
        }

        // Finishing here returns success without saving a position or launching the send worker,
        // for example when the stored position already equals last.
        if (countSessions.isEmpty()) {
            onFinished(success(Unit))
            return
        }

        // Sessions are read one at a time in list order, so each position's result is known before
        // the next one is requested.
        coroutineContext.launch {
            var findError = false
            countSessions.forEach { session ->
                // Synchronize current session information in charger
                if (!findError) {
                    // The result is null when there is no connected data source, and that case is
                    // then handled like a success with no session.
                    val sessionResult : PrivorioResult<SdkInternalError, SyncedChargingSession>? =
                        connectedDataSource
                            ?.getSessionAtPosition(
                                memoryChargerDataSource.chargerId,
                                session
                            )
                    val dischargeSessionResult : PrivorioResult<SdkInternalError, SyncedDischargingSession>? =
                            if (allowDischargeSessions()) {
                                connectedDataSource
                                    ?.getDischargeSessionAtPosition(
                                        memoryChargerDataSource.chargerId,
                                        session
                                    )
                            } else {
                                null
                            }
                    // A null result counts as success: sessionsFetched still increases so
                    // completion is reached, but nothing is saved for that position.
                    if (sessionResult == null || !sessionResult.isFailure) {
                        if (dischargeSessionResult == null || !dischargeSessionResult.isFailure) {
                            // Progress uses integer division, so three of seven sessions reports
                            // 100 * 3 / 7 = 42, and only the last one reaches 100.
                            sessionsFetched++
                            val progressPercentage = 100 * sessionsFetched / numberOfSessions
                            uploadSessionToCloud(
                                UploadSessionToCloudInfo(
                                    progressPercentage,
                                    sessionResult?.foldSuccess(),
                                    dischargeSessionResult?.foldSuccess(),
                                    sessionsFetched,
                                    numberOfSessions,
                                    fromPublicCharge,
                                    last
                                ),
                                { result ->
                                    withContext(Dispatchers.Main) {
                                        // The client callbacks run on the main dispatcher even
                                        // though the fetch loop runs on the background scope.
                                        onSessionSynced(result)
                                    }
                                },
                                { result ->
                                    withContext(Dispatchers.Main) {
                                        onFinished(result)
                                    }
                                }
                            )
                        } else {
                            // Setting findError skips every remaining position, and onFinished is
                            // never called from here; synchronizeSessions turns the failure passed
                            // to onSessionSynced into its final result.
                            findError = true
                            val error = dischargeSessionResult.foldFailure()
                            if (error != null) {
                                withContext(Dispatchers.Main) {
                                    onSessionSynced(
                                        failure(error)
                                    )
                                }
                            }
                        }
                    } else {
                        findError = true
                        val error = sessionResult.foldFailure()
                        if (error != null) {
                            withContext(Dispatchers.Main) {
                                onSessionSynced(
                                    failure(error)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    suspend fun uploadSessionToCloud(
        uploadSessionToCloudInfo: UploadSessionToCloudInfo,
        onSessionSynced: suspend (PrivorioResult<SdkInternalError, Int>) -> Unit,
        onFinished: suspend (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        // Check if there is a session to synchronize
        uploadSessionToCloudInfo.syncedSession?.let {
            // The paymentId is parsed as hexadecimal and stored as a decimal string, so "1A"
            // becomes "26". A missing userId is stored as 0.
            chargerSessionsDataSource.saveChargerSession(
                ChargerSessionEntity(
                    /* sessionId             = */ it.sessionId,
                    /* chargerId             = */ memoryChargerDataSource.chargerId,
                    /* chargingEnergy        = */ it.energyPerSessionInWh,
                    /* startTime             = */ it.startTimeInMillis,
                    /* stopTime              = */ it.stopTimeInMillis,
                    /* userId                = */ it.userId ?: 0,
                    /* chargingTime          = */ it.chargingTime,
                    /* rfid                  = */ it.paymentId?.toLong(16)?.toString(),
                    /* dischargeEnergy       = */ uploadSessionToCloudInfo.dischargeSession?.energyPerSessionInWh,
                    /* dischargingTime       = */ uploadSessionToCloudInfo.dischargeSession?.dischargingTime,
                    /* midEnergy             = */ it.midEnergyPerSessionInWh,
                    /* noMidEnergy           = */ it.noMidEnergyPerSessionInWh,
                    /* greenEnergy           = */ it.greenEnergyPerSessionInWh
                )
            )
            //This is the total progress per charger, reported to the client callback.
            onSessionSynced(success(uploadSessionToCloudInfo.progressPercentage))
        }
        // This runs for every session, but it only passes on the final one, because
        // sessionsFetched then equals the total.
        if (hasFinished(uploadSessionToCloudInfo.sessionsFetched, uploadSessionToCloudInfo.totalSessionsCount)) {
            // The last fetched session is only stored when this is not a public charge
            if (!uploadSessionToCloudInfo.isPublicCharge) {
                // The stored value is last, the exclusive end position, so the next non-public run
                // starts exactly where this one ended.
                lastSessionDataSource.saveLastSessionFetched(
                    memoryChargerDataSource.bluetoothName,
                    uploadSessionToCloudInfo.lastSessionPosition
                )
            }
            // The send worker is launched only after all sessions of the run are saved, once per
            // completed run.
            WorkerManager.INSTANCE.launchSendSessionsWorker(memoryChargerDataSource.chargerId)
            onFinished(success(Unit))
        }
    }

    companion object {
        /**
         * A charger value above this is treated as last = 0, which means the run fetches nothing.
         */
        private const val MAX_SESSIONS_CAN_STORE_CHARGER = 2500

        // Number of sessions synchronized from a public charge.
        private const val MAX_SESSIONS_FOR_PUBLIC_CHARGE = 5
    }
}
