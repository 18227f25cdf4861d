/*
 * Turns a check-update API response into a FirmwareUpdateStatusEntity by copying three values from
 * the response's result, in constructor order: the update-available flag, the current version and
 * the latest version. It extends the Kotlin Lambda class so it can be passed wherever a Function1
 * is expected, and callers share the single INSTANCE.
 */
package com.privorio.sdk.charger.feature.firmware_update.data;

import com.privorio.sdk.charger.feature.firmware_update.data.entity.FirmwareUpdateStatusEntity;
import com.privorio.sdk.internal.api.response.CheckUpdateResponse;
import com.privorio.sdk.internal.api.response.entity.CheckUpdateEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CheckUpdateResponseMapper extends Lambda<FirmwareUpdateStatusEntity> implements Function1<CheckUpdateResponse, FirmwareUpdateStatusEntity> {

    public static final CheckUpdateResponseMapper INSTANCE = new CheckUpdateResponseMapper();

    public CheckUpdateResponseMapper() {
        // The 1 is the Lambda arity, matching the single argument of Function1.
        super(1);
    }

    @Override
    public final FirmwareUpdateStatusEntity invoke(CheckUpdateResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CheckUpdateEntity checkUpdateEntity = it.getResult();
        return new FirmwareUpdateStatusEntity(
                checkUpdateEntity.getUpdateAvailable(),
                checkUpdateEntity.getCurrentVersion(),
                checkUpdateEntity.getLatestVersion()
        );
    }
}
