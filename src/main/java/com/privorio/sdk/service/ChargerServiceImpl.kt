/*
 * Exposes charger operations by combining REST API calls, a local cache of chargers and charger
 * users, and Bluetooth scanning, and reports each outcome to the caller through a PrivorioResult
 * callback. getChargersInfo chains two requests: it fetches charger info, then charger users. Only
 * when both succeed does it store the users, start firmware and software update checks, and return
 * the charger list. Saving charger entities happens as a side effect of mapping the first
 * response, and createChargerBy reads those cached entities back. createChargerBy also overwrites
 * the SDK-wide chargerInfo, so the last charger built becomes the one the SDK reports as
 * connected.
 */
package com.privorio.sdk.service

import com.privorio.sdk.PrivorioSdk
import com.privorio.sdk.charger.PrivorioCharger
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.PrivorioApi
import com.privorio.sdk.internal.api.request.LinkChargerRequest
import com.privorio.sdk.internal.api.response.ChargersInfoResponse
import com.privorio.sdk.internal.api.response.ChargersUsersResponse
import com.privorio.sdk.internal.api.response.CurrenciesResponse
import com.privorio.sdk.internal.api.response.GetChargerRatesComputationSamplesResponse
import com.privorio.sdk.internal.api.response.LinkChargerResponse
import com.privorio.sdk.internal.api.response.UnlinkChargerResponse
import com.privorio.sdk.internal.api.response.entity.ChargerUsersEntity
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerSessionsDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerUserDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheLastSessionDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.cache.data.entity.ChargerEntity
import com.privorio.sdk.internal.cache.data.entity.ChargerUserEntity
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.data.repository.FeaturesDataRepository
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.internal.common.extension.toChargerType
import com.privorio.sdk.internal.common.mapper.ChargerMapper
import com.privorio.sdk.internal.common.mapper.ChargerRatesComputationSamplesMapper
import com.privorio.sdk.internal.common.mapper.CurrencyMapper
import com.privorio.sdk.internal.common.util.VersionHelper
import com.privorio.sdk.model.PrivorioBluetoothDevice
import com.privorio.sdk.model.PrivorioChargerInfo
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioChargerRatesComputationSamples
import com.privorio.sdk.model.PrivorioCurrency
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable
import com.privorio.sdk.tracking.track
import com.privorio.wallboxutils.analytics.core.Trace
import com.privorio.wallboxutils.analytics.core.TrackingLevel
import com.privorio.wallboxutils.analytics.core.TrackingSource
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync

internal class ChargerServiceImpl : PrivorioChargerService {
    /**
     * These data sources are read from the manager singleton once, when the service is
     * constructed. The api and bluetoothDataSource getters below instead read the manager on every
     * access, so they follow whatever it holds at call time.
     */
    private val chargerUserDataSource: CacheChargerUserDataSource = PrivorioSdkManager.INSTANCE.chargerUserDataSource
    private val chargerDataSource: CacheChargerDataSource = PrivorioSdkManager.INSTANCE.chargerDataSource
    private val lastSessionDataSource: CacheLastSessionDataSource = PrivorioSdkManager.INSTANCE.lastSessionDataSource
    private val chargerSessionsDatabase: CacheChargerSessionsDataSource = PrivorioSdkManager.INSTANCE.chargerSessionsDatabase
    private val userDataSource: CacheUserDataSource = PrivorioSdkManager.INSTANCE.userDataSource
    /**
     * One repository instance is shared by every PrivorioCharger this service creates and by the
     * update download paths, which reach the cloud through its cloudDataSource.
     */
    private val featuresDataRepository: FeaturesRepository =
        FeaturesDataRepository(
            PrivorioSdkManager.INSTANCE.chargerConnectorManager,
            PrivorioSdkManager.INSTANCE.chargerPairManager
        )
    /**
     * With SupervisorJob, a failing update-check coroutine does not cancel the scope, so later
     * checkSoftwareUpdate launches still run.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val api: PrivorioApi
        get() = PrivorioSdkManager.INSTANCE.api

    private val bluetoothDataSource: BluetoothDataSource
        get() = PrivorioSdkManager.INSTANCE.bluetoothDataSource

    /**
     * Returns null when the cache has no entity for the id. Otherwise it first records the charger
     * in the SDK's chargerInfo, then builds the charger around an in-memory copy of the cached
     * entity.
     */
    override fun createChargerBy(chargerId: Long): PrivorioCharger? =
        chargerDataSource.getCharger(chargerId)?.let { chargerEntity ->
            addChargerConnectedToSdk(chargerEntity)
            PrivorioCharger(
                featuresDataRepository,
                MemoryChargerDataSource(
                    chargerId = chargerId,
                    chargerModel = chargerEntity.partNumber.toChargerType(),
                    entity = chargerEntity
                ),
                lastSessionDataSource,
                chargerSessionsDatabase,
                chargerDataSource,
                userDataSource
            )
        }

    private fun addChargerConnectedToSdk(chargerEntity: ChargerEntity) {
        // A set, non-zero firmware version takes precedence over the software version
        val softwareVersion = if (chargerEntity.firmwareVersion.isNotEmpty() && chargerEntity.firmwareVersion.toInt() != 0) {
            chargerEntity.firmwareVersion
        } else {
            chargerEntity.softwareVersion
        }
        // Read-then-copy keeps every other chargerInfo field and replaces only the id, model name
        // and version.
        val sdkChargerCallbacks = PrivorioSdk.getInstance().chargerInfo
        PrivorioSdk.getInstance().chargerInfo = sdkChargerCallbacks.copy(
            chargerId = chargerEntity.chargerId.toString(),
            chargerModel = chargerEntity.partNumber.toChargerType().name,
            chargerVersion = softwareVersion
        )
    }

    override fun getChargersInfo(
        onChargersObtained: (PrivorioResult<PrivorioError, List<PrivorioChargerInfo>>) -> Unit
    ) {
        // The users request is sent only after the chargers request succeeds. A failure in either
        // step goes straight to the caller. The success value is the first request's charger list,
        // converted to the public error type. Storing users and the update checks are started
        // without waiting, so the callback can run before they finish.
        getChargers { chargersResult ->
            chargersResult.fold(
                { error -> onChargersObtained(failure(error.toPrivorioError())) },
                { chargers ->
                    getChargersUsers { result ->
                        result.fold(
                            onFailure = { error -> onChargersObtained(failure(error.toPrivorioError())) },
                            onSuccess = { chargersUsers ->
                                saveChargerUsers(chargersUsers)
                                checkFirmwareUpdate(chargers)
                                checkSoftwareUpdate(chargers)
                                onChargersObtained(chargersResult.toPrivorioErrorResult())
                            }
                        )
                    }
                }
            )
        }
    }

    override fun linkCharger(
        chargerId: Long,
        chargerPuk: String,
        countryCode: String,
        code: String?,
        onChargerLinked: (PrivorioResult<PrivorioError, Boolean>) -> Unit
    ) {
        // Any successful response maps to true, so the response body's content does not affect the
        // result.
        val apiServiceCallback = ApiServiceCallbackNotNullable<LinkChargerResponse, Boolean>(
            { result -> onChargerLinked(result.toPrivorioErrorResult()) },
            { true }
        )
        val request = LinkChargerRequest(
            chargerSerialNumber = chargerId.toString(),
            chargerPuk = chargerPuk,
            countryCode = countryCode,
            state = code
        )
        api.linkCharger(request).enqueue(apiServiceCallback)
    }

    override fun unlinkCharger(
        chargerId: Long,
        onChargerUnlinked: (PrivorioResult<PrivorioError, Boolean>) -> Unit
    ) {
        // The result carries the body's success flag, so a successful call can still deliver
        // false.
        val apiServiceCallback = ApiServiceCallbackNotNullable<UnlinkChargerResponse, Boolean>(
            { result -> onChargerUnlinked(result.toPrivorioErrorResult()) },
            { it.success }
        )
        api.unlinkCharger(chargerId).enqueue(apiServiceCallback)
    }

    override fun scanChargers(
        onDeviceFound: (device: PrivorioBluetoothDevice) -> Unit,
        onScanFinished: (devices: List<PrivorioBluetoothDevice>) -> Unit,
        onError: (error: PrivorioError) -> Unit
    ) {
        // The scan-start event is ignored. Each device found is forwarded as it arrives, and the
        // full list is forwarded when the scan ends.
        bluetoothDataSource.scan(
            onScanStarted = {},
            onScanning = { onDeviceFound(PrivorioBluetoothDevice(it!!)) },
            onScanFinished = { result ->
                result.fold(
                    { error ->
                        trackErrorScanChargers(error)
                        // The error is tracked first and then always forwarded, whether or not it
                        // was tracked.
                        onError(error.toPrivorioError())
                    },
                    { devices -> onScanFinished(devices.map(::PrivorioBluetoothDevice)) }
                )
            }
        )
    }

    /**
     * Only the three availability errors (Bluetooth unavailable, location services off, location
     * permission missing) are sent to tracking, at Info level. Every other error is only reported
     * through onError.
     */
    private fun trackErrorScanChargers(it: SdkInternalError) {
        when (it) {
            is SdkInternalBluetoothError.BluetoothNotAvailable,
            is SdkInternalBluetoothError.LocationServicesNotEnabled,
            is SdkInternalBluetoothError.LocationPermissionNotGranted -> {
                Trace.InternalData(it.description, TrackingLevel.Info, TrackingSource.Bluetooth).track()
            }

            else -> Unit
        }
    }

    override fun stopScanningChargers() {
        bluetoothDataSource.stopScan()
    }

    override fun getAvailableCurrencies(
        onCurrenciesObtained: (PrivorioResult<PrivorioError, List<PrivorioCurrency>>) -> Unit
    ) {
        val apiServiceCallback = ApiServiceCallbackNotNullable<CurrenciesResponse, List<PrivorioCurrency>>(
            { result -> onCurrenciesObtained(result.toPrivorioErrorResult()) },
            { CurrencyMapper.INSTANCE.toPrivorioCurrencies(it.currencies) }
        )
        api.getCurrencies().enqueue(apiServiceCallback)
    }

    override fun getChargerRatesComputationSamples(
        chargerId: Long,
        onResult: (PrivorioResult<PrivorioError, PrivorioChargerRatesComputationSamples>) -> Unit
    ) {
        val apiServiceCallback = ApiServiceCallbackNotNullable<GetChargerRatesComputationSamplesResponse, PrivorioChargerRatesComputationSamples>(
            { result -> onResult(result.toPrivorioErrorResult()) },
            { response -> ChargerRatesComputationSamplesMapper.INSTANCE.toPrivorioChargerRatesComputationSamples(response) }
        )
        api.getChargerRatesComputationSamples(chargerId = chargerId).enqueue(apiServiceCallback)
    }

    private fun getChargers(
        function: (PrivorioResult<SdkInternalError, List<PrivorioChargerInfo>>) -> Unit
    ) {
        // The mapping lambda also schedules the cache write, so charger entities are stored
        // whenever chargers info arrives, even if the later users request fails.
        val apiServiceCallback = ApiServiceCallbackNotNullable<ChargersInfoResponse, List<PrivorioChargerInfo>>(
            function,
            { response ->
                saveChargerConfig(response)
                ChargerMapper.INSTANCE.toPrivorioChargersInfo(response.chargers)
            }
        )
        api.getChargersInfo().enqueue(apiServiceCallback)
    }

    private fun saveChargerConfig(response: ChargersInfoResponse) {
        // The writes run on a background thread, so a createChargerBy call made right after the
        // callback may not yet find the saved entity.
        doAsync {
            response.chargers.forEach {
                val chargerEntity = ChargerMapper.INSTANCE.fromChargerInfoEntity(it)
                chargerDataSource.saveCharger(chargerEntity)
            }
        }
    }

    private fun getChargersUsers(
        function: (PrivorioResult<SdkInternalError, List<ChargerUsersEntity>>) -> Unit
    ) {
        val apiServiceCallback = ApiServiceCallbackNotNullable<ChargersUsersResponse, List<ChargerUsersEntity>>(
            function,
            { response -> response.chargers }
        )
        api.getChargersUsers().enqueue(apiServiceCallback)
    }

    /**
     * For each charger, the stored users are deleted and then saved again, which replaces the
     * previous list rather than merging with it. For example, userIds [12, 34] are stored as
     * "12,34", and an empty list is stored as "".
     */
    private fun saveChargerUsers(response: List<ChargerUsersEntity>) {
        doAsync {
            response.forEach { entity ->
                val usersId = entity.userIds.joinToString ( "," )
                val chargerId = entity.chargerId
                // Deleting first keeps one user row per charger, so repeated fetches do not pile
                // up duplicates.
                chargerUserDataSource.deleteChargerUsers(chargerId)
                chargerUserDataSource.saveChargerUsers(ChargerUserEntity(chargerId, usersId))
            }
        }
    }

    /**
     * A charger is kept only if it is a Pulsar model, its versionInfo reports an update, the user
     * is admin, and VersionHelper accepts the latest/current pair. Missing versions are passed as
     * "".
     */
    private fun checkFirmwareUpdate(chargers: List<PrivorioChargerInfo>) {
        chargers
            .filter { supportsFirmwareUpdate(it)
                && hasFirmwareUpdateAvailable(it)
                && it.isAdmin
                && VersionHelper.isCorrectVersion(it.versionInfo?.latestVersion ?: "", it.versionInfo?.currentVersion ?: "")
            }
            .forEach {
                val latestVersion = it.versionInfo?.latestVersion ?: ""
                // The download is skipped when both the kernel and firmware files already exist
                // for that charger and version.
                if (!checkValidFirmwareUpdateDownloaded(latestVersion, it.id.toString())) {
                    downloadLatestFirmwareUpdate(it)
                }
            }
    }

    private fun checkValidFirmwareUpdateDownloaded(softwareVersion: String, chargerId: String): Boolean {
        // The layout is <privateFilesDirectory>/<chargerId>/firmware/<version>. For example,
        // charger 42 with version "5.1.0" gives ".../42/firmware/5.1.0". Firmware is stored per
        // charger, unlike the per-model software path.
        val updatePath = PrivorioSdkManager.INSTANCE.privateFilesDirectory + "/" + chargerId + "/firmware/" + softwareVersion
        val folder = File(updatePath)
        if (folder.exists() && folder.isDirectory) {
            val kernelFile = File("$updatePath/kernel.txt")
            val firmwareFile = File("$updatePath/firmware.txt")
            // A folder holding only one of the two files counts as not downloaded, so the download
            // is requested again.
            if (kernelFile.exists() && firmwareFile.exists()) {
                return true
            }
        }
        return false
    }

    /**
     * Nothing happens when versionInfo or the repository's cloudDataSource is null. The download
     * outcome is only logged, and nothing is reported to the caller.
     */
    private fun downloadLatestFirmwareUpdate(charger: PrivorioChargerInfo) {
        charger.versionInfo?.let { versionInfo ->
            featuresDataRepository.cloudDataSource?.downloadFirmware(
                charger.id,
                versionInfo.latestVersion,
                versionInfo.currentVersion
            ) {
                it.fold(
                    { result ->
                        PrivorioLog.error(
                            result,
                            "Could not download latest firmware update for charger ${charger.id}"
                        )
                    },
                    {
                        PrivorioLog.info("Latest firmware update for charger ${charger.id} successfully downloaded")
                    }
                )
            }
        }
    }

    private fun checkSoftwareUpdate(chargers: List<PrivorioChargerInfo>) {
        // Launched on the main dispatcher, so this returns at once and getChargersInfo does not
        // wait for it.
        coroutineScope.launch {
            // A charger qualifies when its hardware supports hotspot software updates for its
            // current version, the user is admin, and VersionHelper accepts the versions. Unlike
            // the firmware check, the updateAvailable flag is not consulted here.
            chargers
                .filter { supportsSoftwareUpdateViaHotspot(it)
                    && it.isAdmin
                    && VersionHelper.isCorrectVersion(it.versionInfo?.latestVersion ?: "", it.versionInfo?.currentVersion ?: "")
                }
                .forEach {
                    val modelName = it.model.name
                    val latestVersion = it.versionInfo?.latestVersion ?: ""
                    // The check is keyed by model and version, so chargers of the same model share
                    // one downloaded file and only the first one missing it triggers a request.
                    if (!checkValidUpdateDownloaded(modelName, latestVersion)) {
                        // The request's outcome is not observed here.
                        featuresDataRepository.cloudDataSource?.requestUpdateFile(
                            it.id,
                            modelName,
                            latestVersion,
                            it.versionInfo?.currentVersion ?: ""
                        )
                    }
                }
        }
    }

    private fun checkValidUpdateDownloaded(modelName: String, version: String): Boolean {
        // The layout is <privateFilesDirectory>/software/<modelName>/<version>/software.tar. For
        // example, a model named X at "6.0.1" gives ".../software/X/6.0.1".
        val updatePath = PrivorioSdkManager.INSTANCE.privateFilesDirectory + "/software/" + modelName + "/" + version
        val folder = File(updatePath)
        if (folder.exists() && folder.isDirectory) {
            val softwareFile = File("$updatePath/software.tar")
            if (softwareFile.exists()) {
                return true
            }
        }
        return false
    }

    private fun supportsFirmwareUpdate(charger: PrivorioChargerInfo) = charger.model.isChargerAPulsar()
    /**
     * An absent versionInfo counts as no update available.
     */
    private fun hasFirmwareUpdateAvailable(charger: PrivorioChargerInfo) = charger.versionInfo?.updateAvailable ?: false
    /**
     * Both conditions are required: the hardware must have the SOFTWARE capability, and the
     * current version must be compatible with the hotspot update feature. An unknown version is
     * passed as "".
     */
    private fun supportsSoftwareUpdateViaHotspot(charger: PrivorioChargerInfo) = charger.model.isHardwareCapable(
        capability = PrivorioChargerModel.Capability.SOFTWARE
    ) && charger.model.isCompatibleWith(
        feature = PrivorioChargerModel.Feature.SOFTWARE_UPDATE_HOTSPOT,
        softwareVersion = charger.versionInfo?.currentVersion ?: ""
    )
}
