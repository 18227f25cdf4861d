/*
 * Gson-mapped result of a firmware download request. It holds separate update-file entities for
 * the firmware and the kernel alongside BaseResponse's error and status.
 */
package com.privorio.sdk.internal.api.response;

import com.google.gson.annotations.SerializedName;
import com.privorio.sdk.internal.api.response.entity.UpdateFileEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * [ChargerDownloadFirmwareResponse] is responsible for
 * Mapping the firmware and kernel fields of the response.
 */
public final class ChargerDownloadFirmwareResponse extends BaseResponse {

    @SerializedName("firmware")
    private final UpdateFileEntity firmware;

    @SerializedName("kernel")
    private final UpdateFileEntity kernel;


    /**
     * Both entities are required; a null firmware or kernel throws from checkNotNullParameter
     * after BaseResponse is constructed.
     */
    public ChargerDownloadFirmwareResponse(final UpdateFileEntity firmware, final UpdateFileEntity kernel, final boolean error, final int status) {
        super(error, status);
        Intrinsics.checkNotNullParameter(firmware, "firmware");
        Intrinsics.checkNotNullParameter(kernel, "kernel");

        this.firmware = firmware;
        this.kernel = kernel;
    }

    public final UpdateFileEntity getFirmware() {
        return this.firmware;
    }

    public final UpdateFileEntity getKernel() {
        return this.kernel;
    }
}
