/*
 * Decides whether a charger needs a firmware update and runs that update, or a restore, over the
 * charger's connected data source. hasFirmwareUpdate asks the cloud for the latest version and
 * checks whether its kernel and firmware files are already on disk under a per-charger,
 * per-version folder. If they are not, it starts a download. updateFirmware connects, checks that
 * the feature is available and asks the charger to prepare, then checks the returned text for
 * "19200". If "19200" is there, it streams both files and calls the caller's callbacks in phase
 * order. If not, it changes the baud rate and re-enters updateFirmware once, with the shared
 * baudRateChanged flag set. AMS chargers skip the cloud and read their files from bundled assets.
 */
package com.privorio.sdk.charger.feature.firmware_update.domain

import com.privorio.sdk.charger.feature.BaseFeature
import com.privorio.sdk.charger.feature.firmware_update.data.FirmwareUpdateVersionPrefManager
import com.privorio.sdk.charger.feature.firmware_update.data.entity.ChargerDownloadFirmwareEntity
import com.privorio.sdk.charger.feature.firmware_update.data.entity.ChargerUpdateFileEntity
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.internal.common.util.VersionHelper
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.extensions.IoUtils
import com.privorio.wallboxutils.extensions.toSafeInt
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.foldFailure
import com.privorio.wallboxutils.model.foldSuccess
import com.privorio.wallboxutils.model.success

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Besides the shared collaborators passed up to BaseFeature, this feature reads charger identity
 * and version from memoryChargerDataSource. It reads the per-charger downloaded-version map from
 * firmwareVersionManager and reaches the cloud and Bluetooth sources through featuresRepository.
 */
internal class FirmwareUpdateChargerFeature(
        private val featuresRepository: FeaturesRepository,
        private val memoryChargerDataSource: MemoryChargerDataSource,
        private val firmwareVersionManager: FirmwareUpdateVersionPrefManager,
        chargerDataSource: CacheChargerDataSource,
        userDataSource: CacheUserDataSource
) : BaseFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource),
        FirmwareUpdateFeature {


    /**
     * These names build the on-disk layout
     * <privateFilesDirectory>/<chargerId>/firmware/<version>/{kernel.txt, firmware.txt}, which the
     * download check and the file loader must agree on.
     */
    companion object {
        const val FIRMWARE_FOLDER = "firmware"
        const val KERNEL_FILE = "kernel.txt"
        const val FIRMWARE_FILE = "firmware.txt"
    }

    /**
     * Set by retryOrReboot for the one update attempt that follows a baud-rate change, and cleared
     * when that attempt starts.
     */
    private var baudRateChanged = false

    /**
     * Reports true when an update is ready to install and false when there is none or a download
     * has only just been started. It reports a failure only when the cloud check fails and no
     * newer version is recorded locally.
     */
    override fun hasFirmwareUpdate(onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit) {
        when {
            // AMS chargers always report true without any cloud call. This matches retrieveFile,
            // which loads their files from bundled assets rather than from a download folder.
            isAmsCharger() -> onResult(success(true))
            else -> {
                // With no cloud data source the call is skipped and an unknown error is reported.
                featuresRepository.cloudDataSource?.checkUpdate(memoryChargerDataSource.chargerId) { result ->
                    result.fold(
                            onFailure = { error ->
                                if (checkUpdateVersionAlreadyDownloaded()) {
                                    // A failed cloud check still yields true when prefs record a
                                    // newer downloaded version for this charger than its current
                                    // one. For example, a stored "120" against a current "110"
                                    // gives true, so an update can proceed offline.
                                    onResult(success(true))
                                } else {
                                    // The cloud error is converted to the public error type; no
                                    // local version is newer, so there is nothing to offer.
                                    onResult(failure(error.toPrivorioError()))
                                }
                            },
                            onSuccess = {
                                when {
                                    (VersionHelper.compare(memoryChargerDataSource.currentVersion, it.latestVersion) < 0) -> {
                                        // This branch is reached only when VersionHelper ranks the
                                        // current version below the cloud's latest. It then checks
                                        // that both files for that latest version already sit in
                                        // its folder.
                                        if (checkValidUpdateDownloaded(memoryChargerDataSource.chargerId, it.latestVersion)) {
                                            onResult(success(true))
                                        } else {
                                            // The latest files are missing, so a download is
                                            // requested for this charger. It passes both the
                                            // latest version and the version the cloud reports as
                                            // current. false is reported once that callback fires,
                                            // whatever its outcome, so the caller is expected to
                                            // ask again later.
                                            featuresRepository.cloudDataSource?.downloadFirmware(memoryChargerDataSource.chargerId,
                                                    it.latestVersion,
                                                    it.currentVersion) { onResult(success(false)) }
                                        }
                                    }
                                    else -> {
                                        // The charger is at or above the latest version, so no
                                        // update is offered.
                                        onResult(success(false))
                                    }
                                }
                            }
                    )
                } ?: onResult(failure(SdkInternalDomainError.Unknown.toPrivorioError()))
            }
        }
    }

    /**
     * Compares the version string recorded in prefs for this charger with the current version,
     * both passed through toSafeInt, and is true only if the stored one is greater. A charger with
     * no entry is looked up as "".
     */
    private fun checkUpdateVersionAlreadyDownloaded() =
            (firmwareVersionManager.getFirmwareUpdateVersion()[memoryChargerDataSource.chargerId] ?: "").toSafeInt() > memoryChargerDataSource.currentVersion.toSafeInt()

    /**
     * Returns true only when the version folder exists as a directory and holds both kernel.txt
     * and firmware.txt. File contents are not read or validated here.
     */
    private fun checkValidUpdateDownloaded(chargerId: Long, version: String): Boolean {
        // For example, chargerId 42 and version "5.2.1" give
        // <privateFilesDirectory>/42/firmware/5.2.1.
        val folder = File(PrivorioSdkManager.INSTANCE.privateFilesDirectory + "/" + chargerId + "/" + FIRMWARE_FOLDER + "/" + version)
        return when {
            !folder.exists() || !folder.isDirectory -> false
            else -> {
                val updateKernelFile = File(PrivorioSdkManager.INSTANCE.privateFilesDirectory + "/" + chargerId + "/" + FIRMWARE_FOLDER + "/" + version + "/" + KERNEL_FILE)
                val updateFirmwareFile = File(PrivorioSdkManager.INSTANCE.privateFilesDirectory + "/" + chargerId + "/" + FIRMWARE_FOLDER + "/" + version + "/" + FIRMWARE_FILE)
                updateKernelFile.exists() && updateFirmwareFile.exists()
            }
        }
    }

    /**
     * Runs connect, then prepareFirmwareUpdate, then either the transfer or one baud-rate change
     * followed by a retry. Every error along the way goes to onFailure, and the phase callbacks
     * fire only on the transfer path.
     */
    override fun updateFirmware(
            onKernelStart: () -> Unit,
            onKernelProgressUpdate: (Int) -> Unit,
            onKernelUpdated: () -> Unit,
            onFirmwareStart: () -> Unit,
            onFirmwareProgressUpdate: (Int) -> Unit,
            onFirmwareUpdated: () -> Unit,
            onFailure: (PrivorioError) -> Unit
    ) {
        // The flag is read and cleared before connecting, so only the call made from retryOrReboot
        // sees true. Any later, independent call starts with one baud-rate change available again.
        val afterBaudRateChange = baudRateChanged
        baudRateChanged = false
        // The second argument to connect is an empty lambda, so only results delivered through the
        // first callback reach onFailure here.
        connect({ result ->
            result.fold(
                    onFailure = {
                        onFailure(it)
                    },
                    onSuccess = {
                        prepareFirmwareUpdate { prepareResult ->
                            prepareResult.fold(
                                    onFailure = {
                                        onFailure(it)
                                    },
                                    onSuccess = {
                                        when {
                                            // Charger already runs at the baud rate used for the update
                                            it.contains("19200") -> {
                                                // The files come from the version stored in prefs,
                                                // or from assets for AMS chargers. They are not
                                                // taken from the version checked in
                                                // hasFirmwareUpdate.
                                                val filesResult = recoverKernelAndFirmwareFiles()
                                                when {
                                                    filesResult.isFailure -> {
                                                        // The internal error is mapped to the public type.
                                                        // Unknown is used if no failure value can be
                                                        // extracted.
                                                        onFailure(filesResult.foldFailure()?.toPrivorioError() ?: SdkInternalDomainError.Unknown.toPrivorioError())
                                                    }
                                                    else -> {

                                                        val chargerDownloadFirmwareEntity = filesResult.foldSuccess()
                                                        // The transfer goes through connectedDataSource,
                                                        // while the prepare step in prepareFirmwareUpdate
                                                        // used bluetoothDataSource.
                                                        val bluetoothDataSource = featuresRepository.connectedDataSource
                                                        when {
                                                            chargerDownloadFirmwareEntity == null
                                                                    || bluetoothDataSource == null -> {
                                                                // A missing entity and a missing data source are
                                                                // both reported as
                                                                // ChargerFirmwareUpdateFileNotFound.
                                                                onFailure(SdkInternalDomainError.ChargerFirmwareUpdateFileNotFound.toPrivorioError())
                                                            }
                                                            else -> {
                                                                onKernelStart()
                                                                // The arguments are passed in this order: the
                                                                // charger's Bluetooth name, the kernel text, the
                                                                // firmware text, then kernel progress, kernel done,
                                                                // firmware progress and firmware done callbacks.
                                                                // Progress values are forwarded unchanged.
                                                                bluetoothDataSource.updateFirmware(
                                                                        memoryChargerDataSource.bluetoothName,
                                                                        chargerDownloadFirmwareEntity.kernel.file,
                                                                        chargerDownloadFirmwareEntity.firmware.file,
                                                                        { kernelProgress -> onKernelProgressUpdate(kernelProgress) },
                                                                        {

                                                                            // Kernel completion and firmware start fire
                                                                            // together. The kernel phase has to end before the
                                                                            // firmware phase begins. onKernelStart is called
                                                                            // just before the update starts on this path. A
                                                                            // failed transfer is reported to onFailure instead.
                                                                            it.fold({ error -> onFailure(error.toPrivorioError()) }, {
                                                                                onKernelUpdated()
                                                                                onFirmwareStart()
                                                                            })
                                                                        },
                                                                        { firmwareProgress -> onFirmwareProgressUpdate(firmwareProgress) },
                                                                        {
                                                                            it.fold({ error -> onFailure(error.toPrivorioError()) }, {
                                                                                onFirmwareUpdated()
                                                                                // Only after a successful firmware phase, and after
                                                                                // the caller's onFirmwareUpdated, is the repository
                                                                                // told the charger is no longer paired. A failed
                                                                                // firmware transfer leaves that state untouched.
                                                                                featuresRepository.setNotPaired()
                                                                            })
                                                                        }
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Still not at that baud rate after it was changed once
                                            afterBaudRateChange -> {
                                                // This is the retry attempt and the charger still
                                                // does not report "19200". Failing here stops the
                                                // flow from changing the baud rate again and
                                                // looping.
                                                onFailure(SdkInternalDomainError.ChargerFirmwareUpdate.toPrivorioError())
                                            }
                                            else -> {
                                                // This is the first attempt, and the charger is not
                                                // at the update baud rate. The same callbacks are
                                                // handed on so the retried flow reports to the
                                                // original caller.
                                                changeBaudRate(
                                                        onKernelStart,
                                                        onKernelProgressUpdate,
                                                        onKernelUpdated,
                                                        onFirmwareStart,
                                                        onFirmwareProgressUpdate,
                                                        onFirmwareUpdated,
                                                        onFailure
                                                )
                                            }
                                        }
                                    }
                            )
                        }

                    }
            )
        }, {})
    }


    /**
     * Asks the charger to change its baud rate and, on success, hands off to retryOrReboot. This
     * method does not start the transfer itself.
     */
    private fun changeBaudRate(
            onKernelStart: () -> Unit,
            onKernelProgressUpdate: (Int) -> Unit,
            onKernelUpdated: () -> Unit,
            onFirmwareStart: () -> Unit,
            onFirmwareProgressUpdate: (Int) -> Unit,
            onFirmwareUpdated: () -> Unit,
            onFailure: (PrivorioError) -> Unit
    ) {
        // If no connected data source exists, nothing is sent and ChargerFirmwareUpdate is
        // reported.
        featuresRepository.connectedDataSource?.changeBaudRate(memoryChargerDataSource.bluetoothName) {
            // Any failure from the baud-rate change is replaced by ChargerFirmwareUpdate, and the
            // underlying error is dropped.
            it.fold(
                    onFailure = { onFailure(SdkInternalDomainError.ChargerFirmwareUpdate.toPrivorioError()) },
                    onSuccess = {
                        retryOrReboot(
                                onKernelStart,
                                onKernelProgressUpdate,
                                onKernelUpdated,
                                onFirmwareStart,
                                onFirmwareProgressUpdate,
                                onFirmwareUpdated,
                                onFailure
                        )
                    }
            )
        } ?: onFailure(SdkInternalDomainError.ChargerFirmwareUpdate.toPrivorioError())
    }


    /**
     * This is the only place that sets baudRateChanged to true.
     */
    private fun retryOrReboot(
            onKernelStart: () -> Unit,
            onKernelProgressUpdate: (Int) -> Unit,
            onKernelUpdated: () -> Unit,
            onFirmwareStart: () -> Unit,
            onFirmwareProgressUpdate: (Int) -> Unit,
            onFirmwareUpdated: () -> Unit,
            onFailure: (PrivorioError) -> Unit
    ) {
        // Re-enters the whole update flow once: reconnects, re-checks feature availability and asks
        // again for the baud rate. If the charger still does not report "19200", that attempt
        // reports ChargerFirmwareUpdate instead of changing the baud rate again.
        baudRateChanged = true
        // This is a recursive call, and it is bounded because the flag set just above sends a
        // second mismatch to the afterBaudRateChange branch.
        updateFirmware(onKernelStart, onKernelProgressUpdate, onKernelUpdated, onFirmwareStart, onFirmwareProgressUpdate, onFirmwareUpdated, onFailure)
    }

    /**
     * Connects using the identity held in memoryChargerDataSource and converts the repository's
     * result into the public result type.
     */
    private fun connect(onConnect: (PrivorioResult<PrivorioError, Unit>) -> Unit, onFailure: () -> Unit) {
        featuresRepository.connect(
                memoryChargerDataSource.bluetoothName,
                memoryChargerDataSource.chargerId,
                memoryChargerDataSource.chargerModel,
                { onConnect(it.toPrivorioErrorResult()) }, onFailure
        )
    }

    /**
     * Delegates to BaseFeature's isFeatureAvailable for UPDATE_FIRMWARE and only converts the
     * result type.
     */
    override fun isFirmwareUpdateFeatureAvailable(
            onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit
    ) {
        isFeatureAvailable(PrivorioChargerModel.Feature.UPDATE_FIRMWARE, )
        { onResult(it.toPrivorioErrorResult()) }
    }

    /**
     * The prepare request is sent only when the feature check succeeds. Otherwise that error is
     * passed straight to onResult. On success, the String result is the text updateFirmware
     * searches for "19200".
     */
    private fun prepareFirmwareUpdate(onResult: (PrivorioResult<PrivorioError, String>) -> Unit) {
        isFirmwareUpdateFeatureAvailable {
            execute(it, onSuccess = {
                featuresRepository.bluetoothDataSource?.prepareFirmwareUpdate(memoryChargerDataSource.bluetoothName) {
                    onResult(it.toPrivorioErrorResult())
                }
            }, onError = { error ->
                onResult(PrivorioResult.Failure(error))
            })
        }
    }

    /**
     * This never reports a failure. It is true only when both kernel and firmware text can be
     * loaded, from assets for AMS chargers or from the recorded version folder otherwise.
     */
    override fun hasFirmwareToRestore(onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit) {
        val chargerDownloadFirmwareEntity = recoverKernelAndFirmwareFiles()
        when {
            // A missing kernel and a missing firmware file both give false here.
            chargerDownloadFirmwareEntity.isFailure -> onResult(success(false))
            else -> onResult(success(true))
        }
    }

    /**
     * This restore checks that the files exist, then runs the full updateFirmware flow, which
     * connects, prepares and loads the files again.
     */
    override fun restoreFirmware(
            onKernelStart: () -> Unit,
            onKernelProgressUpdate: (Int) -> Unit,
            onKernelUpdated: () -> Unit,
            onFirmwareStart: () -> Unit,
            onFirmwareProgressUpdate: (Int) -> Unit,
            onFirmwareUpdated: () -> Unit,
            onFailure: (PrivorioError) -> Unit
    ) {
        val chargerDownloadFirmwareEntity = recoverKernelAndFirmwareFiles()
        when {
            // Either missing file is reported as ChargerFirmwarePendingDownload rather than the
            // specific not-found error.
            chargerDownloadFirmwareEntity.isFailure -> onFailure(SdkInternalDomainError.ChargerFirmwarePendingDownload.toPrivorioError())
            else -> updateFirmware(onKernelStart, onKernelProgressUpdate, onKernelUpdated, onFirmwareStart, onFirmwareProgressUpdate, onFirmwareUpdated, onFailure)
        }
    }

    /**
     * Loads both update texts for the version recorded in prefs for this charger. Both entities
     * are tagged with that same version string.
     */
    private fun recoverKernelAndFirmwareFiles(): PrivorioResult<SdkInternalError, ChargerDownloadFirmwareEntity> {
        // With no entry for this charger, "" is used, so for non-AMS chargers the lookup path ends
        // in "firmware//kernel.txt".
        val updateVersion = firmwareVersionManager.getFirmwareUpdateVersion()[memoryChargerDataSource.chargerId] ?: ""
        // The asset names are used only for AMS chargers. For every other model, retrieveFile
        // reads from the version folder.
        val kernelDownloadedFile = retrieveFile(KERNEL_FILE, updateVersion, "latest_pulsar_kernel.txt")
        val firmwareDownloadedFile = retrieveFile(FIRMWARE_FILE, updateVersion, "latest_pulsar_firmware.txt")
        return when {
            // If both files are missing, the kernel error wins, because it is checked first.
            kernelDownloadedFile == null || firmwareDownloadedFile == null -> {
                when {
                    kernelDownloadedFile == null -> failure(SdkInternalDomainError.ChargerFirmwareUpdateKernelFileNotFound)
                    else -> failure(SdkInternalDomainError.ChargerFirmwareUpdateFileNotFound)
                }
            }
            else -> success(ChargerDownloadFirmwareEntity(
                    kernel = ChargerUpdateFileEntity(updateVersion, file = kernelDownloadedFile),
                    firmware = ChargerUpdateFileEntity(updateVersion, file = firmwareDownloadedFile)
            ))
        }
    }

    /**
     * Returns the text read from the file, or null if the stream cannot be opened.
     */
    private fun retrieveFile(fileName: String, updateVersion: String, assetFileName: String): String? =
            when {
                // For AMS chargers the bundled asset is read, and fileName and updateVersion are
                // ignored.
                isAmsCharger() -> {
                    getFileInputStreamFromAssets(assetFileName)
                            ?.let { IoUtils.readChargerFile(it) }
                }
                else -> {
                    // For example, charger 42 with stored version "130" reads
                    // <privateFilesDirectory>/42/firmware/130/firmware.txt.
                    getFileInputStream(PrivorioSdkManager.INSTANCE.privateFilesDirectory + "/" + memoryChargerDataSource.chargerId + "/" + FIRMWARE_FOLDER + "/" + updateVersion + "/" + fileName)
                            ?.let { IoUtils.readChargerFile(it) }
                }
            }

    /**
     * Only FileNotFoundException is caught and turned into null. Any other exception propagates to
     * the caller.
     */
    private fun getFileInputStream(path: String): InputStream? =
            try {
                FileInputStream(File(path))
            } catch (e: FileNotFoundException) {
                // This logs the exception message, which names the missing file.
                PrivorioLog.warning(e.message.toString())
                null
            }

    /**
     * The asset is opened by bare name through PrivorioSdkManager's asset manager, with no folder
     * prefix.
     */
    private fun getFileInputStreamFromAssets(path: String): InputStream? = PrivorioSdkManager.INSTANCE.assetManager.open(path)

    /**
     * The model check selects the AMS paths: an unconditional true in hasFirmwareUpdate and
     * asset-based file loading in retrieveFile.
     */
    private fun isAmsCharger() = memoryChargerDataSource.chargerModel == PrivorioChargerModel.AMS_CHARGER

}
