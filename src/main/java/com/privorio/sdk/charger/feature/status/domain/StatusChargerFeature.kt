/*
 * Reads the charger status from whichever data source is connected, caches it in the shared
 * in-memory charger store, and can poll it once a second to report only changes. getStatus is the
 * single read path for both direct callers and the polling loop, and it updates the cached
 * currents and status before answering. The poller compares each new status with the one last
 * reported. When the cached state shows the EV gun went from connected to disconnected, it marks
 * the session finished, synchronizing sessions first over Bluetooth. stopStatusNotifier ends
 * polling and forgets the last reported status.
 */
package com.privorio.sdk.charger.feature.status.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.charger.feature.sessions.domain.SessionsFeature
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.data.CloudDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.internal.common.mapper.ChargerMapper
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioChargerStatus
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

import java.util.Timer
import java.util.TimerTask

internal class StatusChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource,
    private val sessionsFeature: SessionsFeature
) : BaseFeature(
    featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource
),
    StatusFeature {

    /**
     * Timer driving the polling loop, null while no notifier runs. Each start replaces it, so one
     * instance runs at most one loop.
     */
    private var notifierTimer: Timer? = null
    /**
     * Last status handed to the change listener. Null means the next successful read is always
     * reported.
     */
    private var lastStatus: PrivorioChargerStatus? = null

    override fun getStatus(onResult: (PrivorioResult<PrivorioError, PrivorioChargerStatus>) -> Unit) =
        isStatusFeatureAvailable { isFeatureAvailable ->
            execute(isFeatureAvailable, {
                // When no data source is connected the request is skipped and a failure is
                // reported instead.
                val dataSource = featuresRepository.connectedDataSource
                // With no connected source the failure is reported and the safe call below skips
                // the request, so onResult fires once.
                if (dataSource == null) {
                    onResult(failure(SdkInternalDomainError.ChargerStatus.toPrivorioError()))
                }
                // The cached max available current is sent along with the charger id.
                dataSource?.getStatus(
                    memoryChargerDataSource.chargerId,
                    memoryChargerDataSource.maxAvailableCurrent
                ) {
                    it.fold(
                        {
                            onResult(
                                failure(
                                    it.toPrivorioError()
                                )
                            )
                        },
                        {
                            if (it != null) {
                                // Both currents from the raw response are cached before mapping,
                                // so the next request sends the newest max available current.
                                memoryChargerDataSource.maxAvailableCurrent =
                                    it.maxAvailableCurrent()
                                memoryChargerDataSource.maxChargingCurrent = it.maxChargingCurrent()
                                // Mapping uses the cached charger model. A null mapping result is
                                // reported as EmptyResponse instead of a status.
                                val status = ChargerMapper.INSTANCE.toPrivorioChargerStatus(
                                    it,
                                    memoryChargerDataSource.chargerModel
                                )
                                // Stored before onResult runs, so checkStatus already sees the new
                                // state inside its callback.
                                memoryChargerDataSource.status = status
                                onResult(
                                    status?.let { status ->
                                        success(status)
                                    } ?: failure(SdkInternalDomainError.EmptyResponse.toPrivorioError())
                                )
                            } else {
                                // A successful but null response is still reported as a status
                                // failure.
                                onResult(failure(SdkInternalDomainError.ChargerStatus.toPrivorioError()))
                            }
                        }
                    )
                }
            }, {
                // Reached when the feature check fails, and the error is passed through unchanged.
                onResult(PrivorioResult.Failure(it))
            })
        }

    override fun isStatusFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit) =
        isFeatureAvailable(PrivorioChargerModel.Feature.STATUS, onResult = { isFeatureAvailable ->
            onResult(isFeatureAvailable.toPrivorioErrorResult())
        })

    override fun startStatusNotifier(onStatusChanged: (PrivorioResult<PrivorioError, PrivorioChargerStatus>) -> Unit) {
        // Cancels any earlier loop and clears lastStatus, so the first read after a restart is
        // always reported.
        stopStatusNotifier()
        // A non-daemon timer. The first check runs at once (delay 0) and then about every 1000 ms,
        // on the timer's own thread.
        notifierTimer = Timer(false)
        notifierTimer?.schedule(object : TimerTask() {
            override fun run() {
                checkStatus(onStatusChanged)
            }
        }, 0, 1000)
    }

    override fun stopStatusNotifier() {
        // Clearing this makes a later start report its first status even if it equals the last
        // one.
        lastStatus = null
        // cancel stops further runs, but a check already executing still completes.
        notifierTimer?.cancel()
        notifierTimer?.purge()
        notifierTimer = null
    }

    /**
     * Function called internally in order to check if the charger state has changed.
     * In order to know the state of the charger the function will request the status and
     * if no error occurred it will compare the current status with the last one read.
     * If the current instance of the status is different, then the callback method will be called.
     * Besides, the function will check if the last status read was done when the car was connected and
     * now the car is disconnected. For this reason the function will check also the disconnection
     * in order to start or stop the session checking routine.
     */
    private fun checkStatus(onStatusChanged: (PrivorioResult<PrivorioError, PrivorioChargerStatus>) -> Unit) {
        // Captured before getStatus overwrites the cached status, and a missing status counts as
        // not connected. Example: the cache says the gun is connected, the new read says it is
        // not, so detectEvGunDisconnection returns true.
        val wasEvGunConnected = memoryChargerDataSource.status?.state?.isEVGunConnected ?: false
        getStatus {
            it.fold(
                {
                    // Any read failure ends polling before it is reported, so the caller must
                    // start the notifier again.
                    stopStatusNotifier()
                    onStatusChanged(failure(it))
                },
                { lastStatus ->
                    if (detectEvGunDisconnection(wasEvGunConnected)) {
                        // For a data source that is neither cloud nor Bluetooth, nothing is
                        // notified on a disconnection tick.
                        when (val dataSource = featuresRepository.connectedDataSource) {
                            is CloudDataSource -> {
                                memoryChargerDataSource.status = memoryChargerDataSource.status?.copy(
                                    isSessionFinished = true
                                )
                                // On the cloud path polling keeps running, and only the cached
                                // status is flagged as finished.
                                notifyStatusChangeIfNeeded(lastStatus, onStatusChanged)
                            }
                            is BluetoothDataSource -> {
                                //In case sync sessions fail will notify status change
                                stopStatusNotifier()
                                // Polling stays stopped during synchronization and restarts only
                                // after a successful sync. Because lastStatus was cleared, the
                                // status is always reported then.
                                syncSessions(onStatusChanged, lastStatus)
                            }
                        }
                    } else {
                        // Without a disconnection, only a status that differs from the last
                        // reported one reaches the listener.
                        notifyStatusChangeIfNeeded(lastStatus, onStatusChanged)
                    }
                }
            )
        }
    }

    /**
     * Function used to detect the EvGun disconnection
     */
    private fun detectEvGunDisconnection(wasEvGunConnected: Boolean) =
        wasEvGunConnected && (memoryChargerDataSource.status?.state?.isEVGunConnected ?: false).not()

    /**
     * Function used to detect if the status changed and notify a new status
     */
    private fun notifyStatusChangeIfNeeded(
        lastStatus: PrivorioChargerStatus,
        onStatusChanged: (PrivorioResult<PrivorioError, PrivorioChargerStatus>) -> Unit
    ) {
        // Compares with != (equals), so an equal but distinct instance is not reported again.
        if (this.lastStatus != lastStatus) {
            this.lastStatus = lastStatus
            onStatusChanged(success(lastStatus))
        }
    }

    /**
     * Function used to use sessions feature in order to synchronize sessions
     */
    private fun syncSessions(
        onStatusChanged: (PrivorioResult<PrivorioError, PrivorioChargerStatus>) -> Unit,
        lastStatus: PrivorioChargerStatus
    ) = sessionsFeature.isSessionFeatureAvailable { featureResult ->
        featureResult.fold(
            { onStatusChanged(failure(it)) },
            {
                // If either the availability check or the sync fails, the error is reported and
                // polling is not restarted.
                sessionsFeature.synchronizeSessions(false) { syncResult ->
                    syncResult.fold(
                        onSuccess = {
                            memoryChargerDataSource.status = memoryChargerDataSource.status?.copy(
                                isSessionFinished = true
                            )
                            notifyStatusChangeIfNeeded(lastStatus, onStatusChanged)
                            startStatusNotifier(onStatusChanged)
                        },
                        onFailure = { onStatusChanged(failure(it)) }
                    )
                }
            }
        )
    }

    /**
     * Runs one check directly without creating the timer, so no further checks follow unless a
     * Bluetooth sync restarts polling.
     */
    fun startNotifierForTest(onStatusChanged: (PrivorioResult<PrivorioError, PrivorioChargerStatus>) -> Unit) {
        checkStatus(onStatusChanged)
    }
}
