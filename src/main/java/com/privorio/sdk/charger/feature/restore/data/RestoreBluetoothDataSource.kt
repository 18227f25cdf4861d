package com.privorio.sdk.charger.feature.restore.data

import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

/** The charger's Bluetooth commands hold no restore, so it is refused here as over the cloud. */
internal class RestoreBluetoothDataSource(bluetoothManager: PrivorioBTManager) :
    BaseBluetoothDataSource(bluetoothManager), RestoreDataSource {
    override fun restore(request: Long, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        response(failure(SdkInternalDomainError.ChargerFeatureNotAvailable))
    }
}
