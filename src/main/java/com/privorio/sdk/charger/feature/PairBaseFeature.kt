/*
 * Keeps a paired charger's in-memory state and pulls its stored sessions into local storage.
 * syncSessions asks the connected data source for the last session index and ring size, and
 * fetchSessions turns those into ring positions. Those positions are read one by one on a
 * background coroutine, and uploadSessionToCloud saves each one and reports progress. Charger id,
 * model, Bluetooth name, pair status and versions are shared through memoryChargerDataSource.
 * Callbacks from the fetch loop are moved to the Main dispatcher, and the send-sessions worker
 * starts only after the final position is handled.
 */
package com.privorio.sdk.charger.feature

import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity
import com.privorio.sdk.charger.feature.pair.domain.PairStatus
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerSessionsDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheLastSessionDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.cache.data.entity.ChargerSessionEntity
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.manager.NetworkMonitorManager
import com.privorio.sdk.internal.common.mapper.ChargerMapper
import com.privorio.sdk.internal.common.util.WorkerManager
import com.privorio.sdk.model.SyncedChargingSession
import com.privorio.sdk.model.SyncedDischargingSession
import com.privorio.sdk.model.TotalSessionsInfo
import com.privorio.sdk.model.PrivorioChargerModel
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
import java.util.ArrayList

/**
 * The default scope is built from GlobalScope's context plus Dispatchers.IO, so fetch loops
 * launched on it are not tied to a caller's lifecycle.
 */
internal open class PairBaseFeature(
    private val featuresRepository: FeaturesRepository,
    internal val memoryChargerDataSource: MemoryChargerDataSource,
    private val chargerSessionsDataSource: CacheChargerSessionsDataSource,
    private val lastSessionDataSource: CacheLastSessionDataSource,
    private val coroutineContext: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.IO),
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource,
    networkMonitorManager: NetworkMonitorManager) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource) {

    val isPairingRunning: Boolean
        get() {
            // True only while the shared pair status is PAIRING; setPairStatus is the only writer
            // shown.
            return memoryChargerDataSource.pairStatus == PairStatus.PAIRING
        }

    private fun allowDischargeSessions(): Boolean {
        // Discharge sessions are read only for the QUASAR model; for other models
        // dischargeSessionResult stays null and the discharge fields saved are null.
        return (memoryChargerDataSource.chargerModel == PrivorioChargerModel.QUASAR)
    }

    fun setPairStatus(status: PairStatus) {
        memoryChargerDataSource.pairStatus = status
    }

    fun syncSessions(
        isPublicCharge: Boolean,
        onSessionsSyncing: (PrivorioResult<SdkInternalError, Int>) -> Unit,
        onFinished: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        // When connectedDataSource is null nothing is requested and neither callback is invoked.
        featuresRepository.connectedDataSource?.getSessionsInfo(memoryChargerDataSource.chargerId){ result ->
            result.fold(
                {
                    // A failure to read the sessions info goes to onSessionsSyncing, not
                    // onFinished.
                    onSessionsSyncing(failure(it))
                },
                { totalSessionsInfo: TotalSessionsInfo? ->
                    if (totalSessionsInfo != null) {
                        fetchSessions(
                            isPublicCharge,
                            totalSessionsInfo.last,
                            totalSessionsInfo.size,
                            onSessionsSyncing,
                            onFinished
                        )
                    } else {
                        // A successful but null info ends the sync with ChargerSyncSessions.
                        onFinished(failure(SdkInternalDomainError.ChargerSyncSessions))
                    }
                })
        }
    }

    private fun fetchSessions(
        isPublicCharge: Boolean,
        last: Int,
        size: Int,
        onSessionSynced: (PrivorioResult<SdkInternalError, Int>) -> Unit,
        onFinished: (PrivorioResult<SdkInternalError, Unit>) -> Unit) {

        // A public charge always re-reads up to the last five positions (last 3 gives start 0);
        // otherwise syncing resumes from the position cached for this Bluetooth name.
        val savedLastPosition = if (isPublicCharge) {
            maxOf(0, last - 5)
        } else {
            lastSessionDataSource.getLastSessionFetched(memoryChargerDataSource.bluetoothName)
        }
        var lastPosition = last
        // A last index above 2500 is treated as 0, which leaves no positions, so the sync finishes
        // at once as a success.
        if (lastPosition > 2500) {
            lastPosition = 0
        }

        // A cached position ahead of the charger's last index cannot be resumed from, so the whole
        // range from 0 is read.
        var startPosition = if (savedLastPosition > lastPosition) {
            //If something is wrong with last position stored take by default 0 position.
            0
        } else {
            savedLastPosition
        }

        if (lastPosition - startPosition > size) {
            //If there are more non-synced sessions than the charger keeps, only get the latest `size` ones.
            startPosition = lastPosition - size
        }

        val totalSessionsCount = lastPosition - startPosition
        var sessionsFetchedCount = 0

        val positionsList: MutableList<Int> = ArrayList<Int>()
        if (lastPosition > 0) {
            for (index in startPosition until lastPosition) {
                // Positions wrap around the ring: with start 20, last 120 and size 100 the list is
                // 20..99 then 0..19.
                positionsList.add(index % size)
            }
        }

        //There aren't positions to sync
        if (positionsList.isEmpty()) {
            // Finishing here skips the worker launch and leaves the cached last position
            // unchanged.
            onFinished(success(Unit))
            return
        }

        coroutineContext.launch {
            var errorFound = false
            run {
                var index = 0
                // Positions are read in order and the loop stops at the first failure. Sessions
                // already saved stay saved, but the last position is not cached, so the next sync
                // starts from the old point.
                while (!errorFound && index < positionsList.size) {
                    val position = positionsList[index]
                    // If connectedDataSource is null both results are null, and the position is
                    // still counted as fetched without saving anything.
                    val sessionResult = connectedDataSource?.getSessionAtPosition(
                        memoryChargerDataSource.chargerId,
                        position
                    )
                    var dischargeSessionResult: PrivorioResult<SdkInternalError, SyncedDischargingSession>? = null

                    if (allowDischargeSessions()) {
                        dischargeSessionResult = connectedDataSource?.getDischargeSessionAtPosition(
                            memoryChargerDataSource.chargerId,
                            position
                        )
                    }

                    //When an error is found the loop stops
                    if (sessionResult != null && sessionResult.isFailure) {
                        errorFound = true

                        // A failure whose error is null reports nothing, yet the loop still stops
                        // and onFinished is not called.
                        val error = sessionResult.foldFailure() as SdkInternalError?

                        error?.let {
                            withContext(Dispatchers.Main) {
                                onSessionSynced(failure(it))
                            }
                        }

                    } else if (dischargeSessionResult != null && dischargeSessionResult.isFailure) {
                        errorFound = true

                        val error: SdkInternalError? = dischargeSessionResult.foldFailure() as SdkInternalError?

                        error?.let {
                            withContext(Dispatchers.Main) {
                                onSessionSynced(failure(it))
                            }
                        }
                    } else {
                        val syncedSession: SyncedChargingSession? = sessionResult?.foldSuccess() as SyncedChargingSession?
                        val dischargeSession: SyncedDischargingSession? = dischargeSessionResult?.foldSuccess() as SyncedDischargingSession?
                        sessionsFetchedCount += 1

                        // Integer percentage: 3 of 8 fetched gives 37. totalSessionsCount is
                        // positive here because it equals the non-empty list's size.
                        val progress = (100 * sessionsFetchedCount) / totalSessionsCount

                        val progressModel = UploadSessionToCloudInfo(
                            progress, syncedSession, dischargeSession,
                            sessionsFetchedCount, totalSessionsCount, isPublicCharge, lastPosition
                        )
                        // This call is awaited inside the loop, so each session is saved, and any
                        // finish is reported, before the next position is read.
                        uploadSessionToCloud(
                            progressModel,
                            onSessionSynced = {
                                withContext(Dispatchers.Main) {
                                    onSessionSynced(it)
                                }
                            },
                            onFinished = { finish ->
                                withContext(Dispatchers.Main) {
                                    onFinished(finish)
                                }
                            }
                        )
                    }
                    index++
                }
            }
        }
    }

    private fun hasFinished(sessionsFetched: Int, totalSessionsCount: Int): Boolean {
        // Because the count rises by one per successful position, this is true only for the last
        // one, so finishing happens at most once per sync.
        return (sessionsFetched == totalSessionsCount)
    }

    suspend fun uploadSessionToCloud(
        info: UploadSessionToCloudInfo,
        onSessionSynced: suspend (PrivorioResult<SdkInternalError, Int>) -> Unit,
        onFinished: suspend (PrivorioResult<SdkInternalError, Unit>) -> Unit) {

        // With no charging session nothing is saved and no progress is sent, but the finish check
        // below still runs.
        info.syncedSession?.let { syncedSession ->
            //payment id comes as a hex string and is stored in decimal
            val paymentId = syncedSession.paymentId?.let {
                // Example: "1A" becomes 26 and is stored as "26"; a non-hex string makes toLong
                // throw NumberFormatException.
                it.toLong(16)
            }?.toString()

            val chargerSessionEntity = ChargerSessionEntity(
                syncedSession.sessionId,
                memoryChargerDataSource.chargerId,
                syncedSession.energyPerSessionInWh,
                syncedSession.startTimeInMillis,
                syncedSession.stopTimeInMillis,
                syncedSession.userId ?: 0,
                syncedSession.chargingTime,
                paymentId,
                info.dischargeSession?.energyPerSessionInWh,
                info.dischargeSession?.dischargingTime,
                syncedSession.midEnergyPerSessionInWh,
                syncedSession.noMidEnergyPerSessionInWh
            )

            chargerSessionsDataSource.saveChargerSession(chargerSessionEntity)

            //send progress of the sessions fetched successfully
            onSessionSynced(success(info.progressPercentage))
        }

        if (hasFinished(info.sessionsFetched, info.totalSessionsCount)) {
            //save latest position synced to Cache
            if (!info.isPublicCharge) {
                // Stores the charger's last index, which is 0 after the 2500 reset. Public charges
                // never write it, so they do not move the resume point used by other syncs.
                lastSessionDataSource.saveLastSessionFetched(
                    memoryChargerDataSource.bluetoothName,
                    info.lastSessionPosition // last position synced
                )
            }

            //launch the worker that sends the cached charging sessions
            WorkerManager.INSTANCE.launchSendSessionsWorker(memoryChargerDataSource.chargerId)

            onFinished(success(Unit))
        }
    }

    fun updateChargerMemoryDataSource(pairEntity: PairEntity){
        // Both versions write the same field, so when both are non-empty the software version wins
        // because it is written second.
        if (pairEntity.firmwareVersion.isNotEmpty()) {
            memoryChargerDataSource.currentVersion = pairEntity.firmwareVersion
        }
        if (pairEntity.softwareVersion.isNotEmpty()) {
            memoryChargerDataSource.currentVersion = pairEntity.softwareVersion
        }

        // A null status from the pair entity clears the stored status; otherwise it is mapped
        // using the current charger model.
        memoryChargerDataSource.status =  pairEntity.status?.let {
            ChargerMapper.INSTANCE.toPrivorioChargerStatus(
                it,
                memoryChargerDataSource.chargerModel
            )
        }
        // Both currents are copied as-is, null or not, replacing the previous values.
        memoryChargerDataSource.maxChargingCurrent = pairEntity.maxChargingCurrent
        memoryChargerDataSource.maxAvailableCurrent = pairEntity.maxAvailableCurrent
    }
}
