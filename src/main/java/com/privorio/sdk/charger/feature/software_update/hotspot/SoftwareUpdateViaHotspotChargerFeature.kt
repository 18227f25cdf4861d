package com.privorio.sdk.charger.feature.software_update.hotspot

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.charger.feature.software_update.hotspot.data.GetUpdateDebFileDataSource
import com.privorio.sdk.charger.feature.software_update.hotspot.data.HotspotConnectionManager
import com.privorio.sdk.charger.feature.software_update.hotspot.data.SoftwareUpdateVersionPrefManager
import com.privorio.sdk.charger.feature.software_update.hotspot.domain.HotspotUpdateStatus
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Software update through the charger's hotspot: the charger opens its hotspot, the downloaded
 * package is sent to it there, and its update status is then followed until it is done.
 */
internal class SoftwareUpdateViaHotspotChargerFeature(
    private val featuresRepository: FeaturesRepository,
    private val memoryChargerDataSource: MemoryChargerDataSource,
    coroutineScope: CoroutineScope?,
    private val hotspotConnectionManager: HotspotConnectionManager,
    private val updateFileDataSource: GetUpdateDebFileDataSource,
    private val softwareVersionManager: SoftwareUpdateVersionPrefManager,
    chargerDataSource: CacheChargerDataSource,
    userDataSource: CacheUserDataSource,
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource), SoftwareUpdateViaHotspotFeature {

    private val scope = coroutineScope ?: CoroutineScope(Dispatchers.IO)

    override fun isUpdateViaHotspotFeatureAvailable(callback: (PrivorioResult<PrivorioError, Boolean>) -> Unit) =
        isFeatureAvailable(PrivorioChargerModel.Feature.SOFTWARE_UPDATE_HOTSPOT) { result ->
            result.fold({ callback(failure(it.toPrivorioError())) }, { callback(success(true)) })
        }

    /** The package is stored under the charger model and the version, as its download saved it. */
    override fun hasUpdateDownloaded(serialNumber: String, callback: (PrivorioResult<PrivorioError, Boolean>) -> Unit) {
        scope.launch {
            updateFileDataSource.recoverUpdateFile(memoryChargerDataSource.chargerModel.name, serialNumber).fold(
                { callback(failure(it.toPrivorioError())) },
                { callback(success(it.exists())) }
            )
        }
    }

    override fun updateChargerViaHotspot(onStart: () -> Unit, onProgress: (Int) -> Unit, onSuccess: () -> Unit, onError: (PrivorioError) -> Unit) {
        val chargerId = memoryChargerDataSource.chargerId
        val dataSource = featuresRepository.connectedDataSource ?: return onError(SdkInternalDomainError.ChargerNotConnected.toPrivorioError())
        scope.launch {
            val file = updateFileDataSource.recoverUpdateFile(memoryChargerDataSource.chargerModel.name, memoryChargerDataSource.latestVersion)
                .fold({ null }, { it })?.takeIf { it.exists() }
                ?: return@launch onError(SdkInternalDomainError.ChargerSoftwareUpdateFileNotFound.toPrivorioError())
            dataSource.startUpdate(chargerId).fold({ onError(it.toPrivorioError()) }, { hotspot ->
                hotspotConnectionManager.setup(hotspot.ssid ?: "", hotspot.pass ?: "", hotspot.ip ?: "", hotspot.port ?: 0).fold(
                    { onError(it.toPrivorioError()) },
                    {
                        onStart()
                        hotspotConnectionManager.sendFile(file) { sent ->
                            sent.fold({ onError(it.toPrivorioError()) }, { scope.launch { followStatus(chargerId, onProgress, onSuccess, onError) } })
                        }
                    }
                )
            })
        }
    }

    private suspend fun followStatus(chargerId: Long, onProgress: (Int) -> Unit, onSuccess: () -> Unit, onError: (PrivorioError) -> Unit) {
        while (true) {
            val status = featuresRepository.connectedDataSource?.requestUpdateStatus(chargerId)
                ?: return onError(SdkInternalDomainError.ChargerNotConnected.toPrivorioError())
            var done = false
            status.fold({ done = true; onError(it.toPrivorioError()) }, {
                when (it) {
                    HotspotUpdateStatus.UpdateFinished -> { done = true; onProgress(100); onSuccess() }
                    HotspotUpdateStatus.UpdateFailed -> { done = true; onError(SdkInternalDomainError.ChargerSoftwareUpdate.toPrivorioError()) }
                    HotspotUpdateStatus.Pairing -> onProgress(90)
                    HotspotUpdateStatus.ProcessingPackages -> onProgress(50)
                    else -> onProgress(10)
                }
            })
            if (done) return
            delay(STATUS_INTERVAL_MS)
        }
    }

    private companion object {
        const val STATUS_INTERVAL_MS = 2000L
    }
}
