/*
 * A Bluetooth data source for the update file that supports neither operation.
 */
package com.privorio.sdk.charger.feature.software_update.hotspot.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import java.io.File;

import kotlin.coroutines.Continuation;

/**
 * Both methods ignore every argument, including the continuation, and return a result at once
 * without suspending.
 */
public final class GetUpdateDebFileBluetoothDataSource implements GetUpdateDebFileDataSource {

    @Override
    public Object requestUpdateFile(long chargerId, String chargerSerial, String chargerVersion, String downloadUrl, Continuation<? super PrivorioResult<? extends SdkInternalError, Boolean>> continuation) {
        // Requesting a download is not supported over this source, so the result is always a
        // ChargerFeatureNotAvailable failure.
        return PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE);
    }

    @Override
    public Object recoverUpdateFile(String chargerSerial, String chargerVersion, Continuation<? super PrivorioResult<? extends SdkInternalError, ? extends File>> continuation) {
        // Recovering a stored file is also unsupported and fails with ChargerFeatureNotAvailable.
        return PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE);
    }
}
