/*
 * Decides whether a charger has a software update and how it can be installed, then runs that
 * install. The update check asks the cloud first. If that fails, it falls back to a version
 * already stored in preferences for the charger model, then to a Bluetooth query. As a last resort
 * it reports the cloud error and queues a background recheck. The install method comes from
 * getSoftwareUpdateMethod, which connects when no connected data source exists, prefers the
 * internal path and falls back to the hotspot path; hasSoftwareUpdate,
 * isSoftwareUpdateFeatureAvailable and updateCharger all route through it. Charger id, model,
 * Bluetooth name and both version strings are read from the shared memoryChargerDataSource, so
 * every call relies on it describing the current charger.
 */
package com.privorio.sdk.charger.feature.software_update.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.charger.feature.software_update.hotspot.SoftwareUpdateViaHotspotFeature
import com.privorio.sdk.charger.feature.software_update.hotspot.data.SoftwareUpdateVersionPrefManager
import com.privorio.sdk.charger.feature.software_update.internal.InternalSoftwareUpdateFeature
import com.privorio.sdk.internal.api.response.entity.CheckUpdateEntity
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.internal.common.util.VersionHelper
import com.privorio.sdk.internal.common.util.WorkerManager
import com.privorio.sdk.model.PrivorioChargerSoftwareUpdate
import com.privorio.sdk.model.PrivorioSoftwareUpdateMethod
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

/**
 * Combines the cloud, Bluetooth, internal and hotspot update paths behind SoftwareUpdateFeature,
 * and passes the same repository and data sources on to BaseFeature.
 */
internal class SoftwareUpdateChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource,
    private val softwareVersionManager: SoftwareUpdateVersionPrefManager,
    private val internalUpdate: InternalSoftwareUpdateFeature,
    private val hotspotUpdate: SoftwareUpdateViaHotspotFeature
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource), SoftwareUpdateFeature {
    /**
     * Runs the cloud check inside BaseFeature's execute. The cloud result for the current charger
     * id is converted to the PrivorioError form, and an error handed to execute's failure block is
     * delivered as a Failure.
     */
    private fun checkUpdateAvailable(onResult: (PrivorioResult<PrivorioError, CheckUpdateEntity>) -> Unit) {
        execute(onSuccess = {
            featuresRepository.cloudDataSource?.checkForSoftwareUpdate(
                memoryChargerDataSource.chargerId
            ) { result ->
                onResult(result.toPrivorioErrorResult())
            }
        }) {
            onResult(PrivorioResult.Failure(it))
        }
    }

    /**
     * Maps the hotspot availability check onto an install method. Any failure becomes NotAvailable
     * carrying that error, and success becomes Hotspot. NotAvailable is built only here, so its
     * error always comes from the hotspot check.
     */
    private fun checkUpdateAvailabilityThroughHotspot(onResult: (SoftwareUpdateMethod) -> Unit) {
        hotspotUpdate.isUpdateViaHotspotFeatureAvailable {
            it.fold(
                { error -> onResult(SoftwareUpdateMethod.NotAvailable(error)) },
                { onResult(SoftwareUpdateMethod.Hotspot) }
            )
        }
    }

    /**
     * Treats a hotspot update as already downloaded only when preferences hold a non-empty version
     * for this charger model and VersionHelper.isCorrectVersion accepts it against the current
     * version. A model with no stored entry yields false without calling VersionHelper.
     */
    private fun checkUpdateVersionAlreadyDownloaded(): Boolean {
        val updateVersionDownloaded =
                softwareVersionManager.getSoftwareUpdateVersion()
                    .getOrElse(
                        memoryChargerDataSource.chargerModel.name,
                        { "" }
                    )

        return updateVersionDownloaded.isNotEmpty() && VersionHelper.isCorrectVersion(
            updateVersionDownloaded,
            memoryChargerDataSource.currentVersion
        )
    }

    /**
     * Connects to the charger named by the memory data source's Bluetooth name, id and model. The
     * connect result goes to onConnect, and a later disconnect goes to onDisconnect.
     */
    private fun connect(
        onConnect: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit,
        onDisconnect: () -> Unit
    ) {
        featuresRepository.connect(
            memoryChargerDataSource.bluetoothName,
            memoryChargerDataSource.chargerId,
            memoryChargerDataSource.chargerModel,
            { onConnect.invoke(it) },
            { onDisconnect() }
        )
    }

    /**
     * With a connected data source, the internal path is asked first and the hotspot check decides
     * only if it refuses. Without a connected data source, a connection is opened before anything
     * is checked.
     */
    private fun getSoftwareUpdateMethod(onResult: (SoftwareUpdateMethod) -> Unit) {
        featuresRepository.connectedDataSource?.let {
            internalUpdate.isUpdateViaInternalFeatureAvailable {
                it.fold(
                    {
                        // The internal path is unavailable even though a connection exists, so the
                        // hotspot check picks between Hotspot and NotAvailable.
                        checkUpdateAvailabilityThroughHotspot(onResult)
                    },
                    { onResult(SoftwareUpdateMethod.Internal) }
                )
            }
        } ?: connect(
            onConnect = {
                if (it.isSuccess) {
                    // Runs the selection again after a successful connect, so the connected branch
                    // and the internal check can be reached.
                    getSoftwareUpdateMethod(onResult)
                } else {
                    // A failed connection skips the internal path entirely and goes straight to
                    // the hotspot check; disconnects are ignored here.
                    checkUpdateAvailabilityThroughHotspot(onResult)
                }
            },
            {}
        )
    }

    /**
     * Every success reports latestVersion and currentVersion from memoryChargerDataSource, not
     * from the cloud entity; only the update method and the final boolean differ by branch.
     */
    override fun hasSoftwareUpdate(onResult: (PrivorioResult<PrivorioError, PrivorioChargerSoftwareUpdate>) -> Unit) {
        checkUpdateAvailable {
            it.fold(
                { privorioError ->
                    if (checkUpdateVersionAlreadyDownloaded()) {
                        // The cloud check failed, but a version for this model is already stored
                        // and accepted. A hotspot update is therefore reported with flag true
                        // without contacting the charger.
                        onResult(
                            success(
                            PrivorioChargerSoftwareUpdate(
                                PrivorioSoftwareUpdateMethod.HOTSPOT,
                                    memoryChargerDataSource.latestVersion,
                                    memoryChargerDataSource.currentVersion,
                                true
                            )
                        )
                        )
                    } else if (connectedDataSource is BluetoothDataSource) {
                        // The cloud check failed, but the charger is reachable over Bluetooth, so
                        // the charger itself is asked. Its boolean becomes the flag under method
                        // REMOTE, and its internal error is converted to PrivorioError on failure.
                        connectedDataSource?.hasSoftwareUpdate(
                            memoryChargerDataSource.chargerId
                        ) {
                            it.fold(
                                onFailure = {
                                    onResult(failure(it.toPrivorioError()))
                                },
                                onSuccess = {
                                    onResult(
                                        success(
                                            PrivorioChargerSoftwareUpdate(
                                                PrivorioSoftwareUpdateMethod.REMOTE,
                                                memoryChargerDataSource.latestVersion,
                                                memoryChargerDataSource.currentVersion,
                                                it
                                            )
                                        )
                                    )
                                }
                            )
                        }
                    } else {
                        // No fallback applies. The cloud error reaches the caller before the
                        // worker is queued with this charger id and model name.
                        onResult(failure(privorioError))
                        // Retry the update check in the background
                        WorkerManager.INSTANCE.launchCheckSoftwareUpdateWorker(
                            memoryChargerDataSource.chargerId,
                            memoryChargerDataSource.chargerModel.name
                        )
                    }
                },
                { entity ->
                    if (entity.updateAvailable) {
                        // The cloud reports an update, so the chosen install method decides which
                        // method and flag are returned.
                        getSoftwareUpdateMethod { method ->
                            when (method) {
                                is SoftwareUpdateMethod.Hotspot -> {
                                    // For hotspot, the flag is whether the version the cloud named
                                    // as latest is already downloaded. A failure of that check
                                    // fails the whole call with its error.
                                    hotspotUpdate.hasUpdateDownloaded(entity.latestVersion) {
                                        it.fold(
                                            {
                                                onResult(failure(it))
                                            },
                                            {
                                                onResult(
                                                    success(
                                                        PrivorioChargerSoftwareUpdate(
                                                            PrivorioSoftwareUpdateMethod.HOTSPOT,
                                                            memoryChargerDataSource.latestVersion,
                                                            memoryChargerDataSource.currentVersion,
                                                            it
                                                        )
                                                    )
                                                )
                                            }
                                        )
                                    }
                                }
                                is SoftwareUpdateMethod.Internal -> {
                                    // The internal path is usable, so REMOTE is reported with flag
                                    // true and no download check.
                                    onResult(
                                        success(
                                            PrivorioChargerSoftwareUpdate(
                                                PrivorioSoftwareUpdateMethod.REMOTE,
                                                memoryChargerDataSource.latestVersion,
                                                memoryChargerDataSource.currentVersion,
                                                true
                                            )
                                        )
                                    )
                                }
                                is SoftwareUpdateMethod.NotAvailable -> {
                                    // An update exists but neither install path is usable. The
                                    // call still succeeds, with method NONE and flag true, and the
                                    // hotspot error is not passed on.
                                    onResult(
                                        success(
                                            PrivorioChargerSoftwareUpdate(
                                                PrivorioSoftwareUpdateMethod.NONE,
                                                memoryChargerDataSource.latestVersion,
                                                memoryChargerDataSource.currentVersion,
                                                true
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // The cloud reports no update, so the call succeeds with method NONE and
                        // flag false.
                        onResult(
                            success(
                                PrivorioChargerSoftwareUpdate(
                                    PrivorioSoftwareUpdateMethod.NONE,
                                    memoryChargerDataSource.latestVersion,
                                    memoryChargerDataSource.currentVersion,
                                    false
                                )
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Answers true for either install method without checking the cloud for an actual update.
     */
    override fun isSoftwareUpdateFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit) {
        getSoftwareUpdateMethod { method ->
            when (method) {
                is SoftwareUpdateMethod.Hotspot, is SoftwareUpdateMethod.Internal -> {
                    onResult(success(true))
                }
                is SoftwareUpdateMethod.NotAvailable -> {
                    // A NotAvailable method reports its hotspot error, when one is present, as a
                    // failure.
                    method.error?.let { onResult(failure(it)) }
                }
            }
        }
    }

    /**
     * Chooses the method as in hasSoftwareUpdate and hands all four callbacks unchanged to the
     * chosen installer. Start, progress and completion events therefore come entirely from that
     * installer.
     */
    override fun updateCharger(
        onStartUpdate: () -> Unit,
        onProgressUpdate: (Int) -> Unit,
        onCompletedUpdate: () -> Unit,
        onFailure: (PrivorioError) -> Unit
    ) {
        getSoftwareUpdateMethod { method ->
            when (method) {
                is SoftwareUpdateMethod.Hotspot -> {
                    hotspotUpdate.updateChargerViaHotspot(
                        onStartUpdate,
                        onProgressUpdate,
                        onCompletedUpdate,
                        onFailure
                    )
                }
                is SoftwareUpdateMethod.Internal -> {
                    internalUpdate.updateSoftware(
                        onStartUpdate,
                        onProgressUpdate,
                        onCompletedUpdate,
                        onFailure
                    )
                }
                is SoftwareUpdateMethod.NotAvailable -> {
                    // No usable path exists, so onStartUpdate is never called; onFailure receives
                    // the hotspot error when one is present.
                    method.error?.let { onFailure(it) }
                }
            }
        }
    }
}
