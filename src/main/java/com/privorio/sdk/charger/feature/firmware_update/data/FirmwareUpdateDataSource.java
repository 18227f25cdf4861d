package com.privorio.sdk.charger.feature.firmware_update.data;

import com.privorio.sdk.charger.feature.firmware_update.data.entity.FirmwareUpdateStatusEntity;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Internal firmware contract; results use SdkInternalError and are mapped to public errors higher
 * up.
 */
public interface FirmwareUpdateDataSource {

    /**
     * @param bluetoothName used to send firmware update data to the charger
     */
    void prepareFirmwareUpdate(
            String bluetoothName,
            Function1<? super PrivorioResult<? extends SdkInternalError, String>, Unit> onResult
    );

    /**
     * @param bluetoothName used to send firmware update data to the charger
     * @param kernelFile binary file
     * @param firmwareFile binary file
     * @param onKernelProgressUpdate update kernel progress callback
     * @param onKernelUpdated result of kernel update operation
     * @param onFirmwareProgressUpdate update firmware progress callback
     * @param onFirmwareUpdated result of firmware update operation
     */
    void updateFirmware(
            String bluetoothName,
            String kernelFile,
            String firmwareFile,
            Function1<? super Integer, Unit> onKernelProgressUpdate,
            Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onKernelUpdated,
            Function1<? super Integer, Unit> onFirmwareProgressUpdate,
            Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onFirmwareUpdated
    );

    /**
     * Result string is returned on success; its meaning depends on the implementation.
     */
    void changeBaudRate(
            String bluetoothName,
            Function1<? super PrivorioResult<? extends SdkInternalError, String>, Unit> onResult
    );

    /**
     * Asks for the charger's update status: whether an update exists, with current and latest
     * versions.
     */
    void checkUpdate(
            long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, FirmwareUpdateStatusEntity>, Unit> onResult
    );

    /**
     * @param newVersion The version which the charger will be updated to
     * @param currentVersion  The version that charger is already has installed
     */
    void downloadFirmware(
            long chargerId,
            String newVersion,
            String currentVersion,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> onResult
    );

}
