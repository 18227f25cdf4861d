/*
 * Bluetooth implementation of SoftwareUpdateDataSource that takes its manager and scope through
 * BaseBluetoothDataSource but answers every update check with a ChargerFeatureNotAvailable
 * failure.
 */
package com.privorio.sdk.charger.feature.software_update.data

import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.api.response.entity.CheckUpdateEntity
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * The default scope adds Dispatchers.Default to GlobalScope's context, which has no Job, so its
 * coroutines are not cancelled along with any caller.
 */
internal class SoftwareUpdateBluetoothDataSource(bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), SoftwareUpdateDataSource {

    // Software updates are not available over Bluetooth
    override fun checkForSoftwareUpdate(
        timestamp: Long,
        response: (PrivorioResult<SdkInternalError, CheckUpdateEntity>) -> Unit
    ) {
        // The callback runs synchronously before this method returns, and timestamp is never read.
        response(failure(SdkInternalDomainError.ChargerFeatureNotAvailable))
    }

}
