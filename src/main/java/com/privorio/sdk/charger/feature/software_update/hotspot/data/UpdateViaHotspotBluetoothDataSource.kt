/*
 * Sends hotspot software-update commands to a charger over Bluetooth and turns each reply into a
 * domain value. Each operation builds a request object and a lambda that maps the raw response. It
 * passes both, with the charger id and a timeout, to the inherited handleBapiSyncWithTimeout,
 * which returns a PrivorioResult carrying either the mapped value or an SdkInternalError. The
 * status and info calls share the shorter timeout, while starting the update gets the longer one.
 * Failed info sends are also reported as error-level tracking events.
 */
package com.privorio.sdk.charger.feature.software_update.hotspot.data

import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.charger.feature.software_update.hotspot.domain.HotspotUpdateStatus
import com.privorio.sdk.internal.bapi.request.GetHotspotUpdateStatusRequest
import com.privorio.sdk.internal.bapi.request.SetHotspotUpdateInfoRequest
import com.privorio.sdk.internal.bapi.request.StartHotspotUpdateRequest
import com.privorio.sdk.internal.bapi.request.entity.HotspotUpdateInfoEntity
import com.privorio.sdk.internal.bapi.response.GetHotspotUpdateStatusResponse
import com.privorio.sdk.internal.bapi.response.SetHotspotUpdateInfoResponse
import com.privorio.sdk.internal.bapi.response.StartHotspotUpdateResponse
import com.privorio.sdk.internal.bapi.response.entity.StartHotspotUpdateEntity
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.tracking.track
import com.privorio.wallboxutils.analytics.core.Trace
import com.privorio.wallboxutils.analytics.core.TrackingLevel
import com.privorio.wallboxutils.analytics.core.TrackingSource
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.foldFailure

internal class UpdateViaHotspotBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
) : BaseBluetoothDataSource(bluetoothManager), UpdateViaHotspotDataSource {

    companion object {
        /**
         * Timeout in milliseconds for the status query and for sending the update info.
         */
        private const val TIMEOUT_NORMAL_MS = 5_000L
        /**
         * Timeout for the start command, three times the normal one (15,000 ms against 5,000 ms).
         */
        private const val TIMEOUT_POST_START_MS = 15_000L
    }

    override suspend fun requestUpdateStatus(chargerId: Long): PrivorioResult<SdkInternalError, HotspotUpdateStatus> {
        val request = GetHotspotUpdateStatusRequest()

        // Falls back to Unknown both when the reply has no payload and when
        // HotspotUpdateStatus.get finds no match for the status code, so a successful result is
        // never null.
        val mapFunction: (GetHotspotUpdateStatusResponse) -> HotspotUpdateStatus = {
            val response = it.response
            val status = if (response != null) HotspotUpdateStatus.get(response.status) else null
            status ?: HotspotUpdateStatus.Unknown
        }

        return handleBapiSyncWithTimeout(
            chargerId,
            null,
            request,
            TIMEOUT_NORMAL_MS,
            mapFunction
        )
    }

    override suspend fun sendUpdateInfo(
        chargerId: Long,
        url: String,
        username: String,
        password: String
    ): PrivorioResult<SdkInternalError, Boolean> {
        val request = SetHotspotUpdateInfoRequest(
            HotspotUpdateInfoEntity(
                url,
                username,
                password
            )
        )

        // Yields true whenever the reply carries any payload, without looking at its contents.
        val mapFunction: (SetHotspotUpdateInfoResponse) -> Boolean = {
            it.response != null
        }

        // also hands the result back unchanged and only adds tracking, so callers see the same
        // success or failure either way.
        return handleBapiSyncWithTimeout(
            chargerId,
            null,
            request,
            TIMEOUT_NORMAL_MS,
            mapFunction
        ).also { result ->
            result.foldFailure()?.let {
                    // Logs only the error code and description, not the url or credentials sent in
                    // the request.
                    Trace.InternalData(
                        value = "Hotspot Failure: BAPI s_deb fail",
                        level = TrackingLevel.Error,
                        source = TrackingSource.Bluetooth,
                        params = hashMapOf(
                            "error_code" to it.code.toString(),
                            "error_msg" to it.description,
                        )
                    ).track()
            }
        }
    }

    override suspend fun startUpdate(chargerId: Long): PrivorioResult<SdkInternalError, StartHotspotUpdateEntity> {
        val request = StartHotspotUpdateRequest()

        val mapFunction: (StartHotspotUpdateResponse) -> StartHotspotUpdateEntity = {
            it.response!!
        }

        // Uses the longer post-start timeout instead of the normal one.
        return handleBapiSyncWithTimeout(
            chargerId,
            null,
            request,
            TIMEOUT_POST_START_MS,
            mapFunction
        )
    }
}
