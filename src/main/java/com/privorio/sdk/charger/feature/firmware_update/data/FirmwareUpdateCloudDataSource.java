/*
 * Cloud-backed firmware update data source built around a PrivorioApi. Only checkUpdate and
 * downloadFirmware do work: checkUpdate enqueues an API request whose response is mapped to a
 * FirmwareUpdateStatusEntity, and downloadFirmware starts a download worker and reports success at
 * once. The Bluetooth-based operations (preparing, flashing and the baud rate change) each answer
 * with a failure synchronously, before returning.
 */
package com.privorio.sdk.charger.feature.firmware_update.data;

import com.privorio.sdk.charger.feature.firmware_update.data.entity.FirmwareUpdateStatusEntity;
import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.response.CheckUpdateResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalApiError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.util.WorkerManager;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FirmwareUpdateCloudDataSource implements FirmwareUpdateDataSource {

    private final PrivorioApi api;

    /**
     * The api is required and is the class's only state; only checkUpdate uses it.
     */
    public FirmwareUpdateCloudDataSource(PrivorioApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    /**
     * A null bluetoothName or onResult throws; otherwise onResult gets a
     * ChargerFeatureNotAvailable failure.
     */
    @Override
    public void prepareFirmwareUpdate(String bluetoothName, Function1<? super PrivorioResult<? extends SdkInternalError, String>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(bluetoothName, "bluetoothName");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ((Function1) onResult).invoke(
                PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE)
        );
    }

    /**
     * Only onKernelUpdated is ever called, and it receives a ChargerFirmwareUpdate failure.
     * Neither progress callback nor onFirmwareUpdated fires, so callers waiting on the firmware
     * stage hear nothing after the kernel failure.
     */
    @Override
    public void updateFirmware(
            String bluetoothName,
            String kernelFileName,
            String firmwareFileName,
            Function1<? super Integer, Unit> onKernelProgressUpdate,
            Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onKernelUpdated,
            Function1<? super Integer, Unit> onFirmwareProgressUpdate,
            Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onFirmwareUpdated
    ) {
        Intrinsics.checkNotNullParameter(bluetoothName, "bluetoothName");
        Intrinsics.checkNotNullParameter(kernelFileName, "kernelFile");
        Intrinsics.checkNotNullParameter(firmwareFileName, "firmwareFile");
        Intrinsics.checkNotNullParameter(onKernelProgressUpdate, "onKernelProgressUpdate");
        Intrinsics.checkNotNullParameter(onKernelUpdated, "onKernelUpdated");
        Intrinsics.checkNotNullParameter(onFirmwareProgressUpdate, "onFirmwareProgressUpdate");
        Intrinsics.checkNotNullParameter(onFirmwareUpdated, "onFirmwareUpdated");

        ((Function1) onKernelUpdated).invoke(
                PrivorioResultKt.failure(SdkInternalDomainError.ChargerFirmwareUpdate.INSTANCE)
        );
    }

    /**
     * Fails with SdkInternalApiError.Unknown rather than the ChargerFeatureNotAvailable domain
     * error used by the other unsupported operations, so callers that match on error type see a
     * different case here.
     */
    @Override
    public void changeBaudRate(String bluetoothName, Function1<? super PrivorioResult<? extends SdkInternalError, String>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(bluetoothName, "bluetoothName");
        Intrinsics.checkNotNullParameter(onResult, "onResult");

        ((Function1) onResult).invoke(
                PrivorioResultKt.failure(SdkInternalApiError.Unknown.INSTANCE)
        );
    }

    @Override
    public void checkUpdate(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, FirmwareUpdateStatusEntity>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // The callback is given the caller's onResult and the mapper that converts a
        // CheckUpdateResponse into a FirmwareUpdateStatusEntity. onResult is not called in this
        // method; it is handed to the callback that the enqueued request answers.
        ApiServiceCallbackNotNullable<CheckUpdateResponse, FirmwareUpdateStatusEntity> callback = new ApiServiceCallbackNotNullable<CheckUpdateResponse, FirmwareUpdateStatusEntity>(
                onResult,
                CheckUpdateResponseMapper.INSTANCE
        );
        api.checkSoftwareUpdate(chargerId).enqueue(callback);
    }

    @Override
    public void downloadFirmware(
            long chargerId,
            String newVersion,
            String currentVersion,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> onResult
    ) {
        Intrinsics.checkNotNullParameter(newVersion, "newVersion");
        Intrinsics.checkNotNullParameter(currentVersion, "currentVersion");
        Intrinsics.checkNotNullParameter(onResult, "onResult");

        // onResult gets success(true) as soon as launchDownloadFirmwareUpdateWorker returns; no
        // download outcome is read before true is sent.
        WorkerManager workerManager = WorkerManager.INSTANCE;
        workerManager.launchDownloadFirmwareUpdateWorker(chargerId, newVersion, currentVersion);

        ((Function1) onResult).invoke(
                PrivorioResultKt.success(true)
        );
    }
}
