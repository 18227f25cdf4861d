package com.privorio.sdk.charger.feature.firmware_update.data

import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.bluetooth.external.model.PrivorioBTMode
import com.privorio.sdk.charger.feature.firmware_update.data.entity.FirmwareUpdateStatusEntity
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success
import java.io.File

/**
 * Firmware over Bluetooth: the link is put in stream mode and the kernel, then the firmware, are
 * streamed in blocks. Checking and downloading updates is the cloud's work.
 */
internal class FirmwareUpdateBluetoothDataSource(bluetoothManager: PrivorioBTManager) :
    BaseBluetoothDataSource(bluetoothManager), FirmwareUpdateDataSource {

    override fun prepareFirmwareUpdate(bluetoothName: String, onResult: (PrivorioResult<SdkInternalError, String>) -> Unit) =
        bluetoothManager.setMode(bluetoothName, PrivorioBTMode.STREAM_MODE) { onResult(it.toSdkBluetoothInternalResult()) }

    override fun changeBaudRate(bluetoothName: String, onResult: (PrivorioResult<SdkInternalError, String>) -> Unit) =
        bluetoothManager.setMode(bluetoothName, PrivorioBTMode.COMMAND_MODE) { onResult(it.toSdkBluetoothInternalResult()) }

    override fun updateFirmware(
        bluetoothName: String,
        kernelFile: String,
        firmwareFile: String,
        onKernelProgressUpdate: (Int) -> Unit,
        onKernelUpdated: (PrivorioResult<SdkInternalError, Unit>) -> Unit,
        onFirmwareProgressUpdate: (Int) -> Unit,
        onFirmwareUpdated: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) = sendFile(bluetoothName, File(kernelFile).readBytes(), 0, onKernelProgressUpdate) { kernel ->
        onKernelUpdated(kernel)
        kernel.fold({ }, { sendFile(bluetoothName, File(firmwareFile).readBytes(), 0, onFirmwareProgressUpdate, onFirmwareUpdated) })
    }

    private fun sendFile(
        bluetoothName: String,
        bytes: ByteArray,
        offset: Int,
        onProgress: (Int) -> Unit,
        onDone: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        if (offset >= bytes.size) return onDone(success(Unit))
        val block = String(bytes, offset, minOf(BLOCK_SIZE, bytes.size - offset), Charsets.ISO_8859_1)
        bluetoothManager.sendWaitingSendResult(bluetoothName, block) { result ->
            result.toSdkBluetoothInternalResult().fold({ onDone(failure(it)) }, {
                onProgress(minOf(offset + BLOCK_SIZE, bytes.size) * 100 / bytes.size)
                sendFile(bluetoothName, bytes, offset + BLOCK_SIZE, onProgress, onDone)
            })
        }
    }

    override fun checkUpdate(chargerId: Long, onResult: (PrivorioResult<SdkInternalError, FirmwareUpdateStatusEntity>) -> Unit) =
        onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable))

    override fun downloadFirmware(chargerId: Long, newVersion: String, currentVersion: String, onResult: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) =
        onResult(failure(SdkInternalDomainError.ChargerFeatureNotAvailable))

    private companion object {
        const val BLOCK_SIZE = 128
    }
}
