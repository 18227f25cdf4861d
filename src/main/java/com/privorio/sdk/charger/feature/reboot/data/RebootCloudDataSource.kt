/*
 * Reboots a charger through the cloud API by sending a remote-action request for the charger id
 * and enqueuing the call, so the result arrives asynchronously.
 */
package com.privorio.sdk.charger.feature.reboot.data

import com.privorio.sdk.internal.api.PrivorioApi
import com.privorio.sdk.internal.api.request.RebootChargerRequest
import com.privorio.sdk.internal.api.response.ChargerConfigResponse
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable
import com.privorio.wallboxutils.model.PrivorioResult

internal class RebootCloudDataSource(private val api: PrivorioApi) : RebootDataSource {

    companion object {
        /**
         * This value is sent as the remote action of every reboot request.
         */
        private const val REBOOT_REMOTE_ACTION = "3"
    }

    override fun reboot(chargerId: Long, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        // Any successful config response maps to true whatever it contains, and failures are left
        // to ApiServiceCallbackNotNullable.
        ApiServiceCallbackNotNullable(response, { _: ChargerConfigResponse ->
            true
        }).let {
            api.rebootCharger(chargerId, RebootChargerRequest(REBOOT_REMOTE_ACTION)).enqueue(it)
        }
    }
}
