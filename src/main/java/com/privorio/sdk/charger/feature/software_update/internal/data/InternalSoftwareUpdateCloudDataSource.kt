/*
 * Cloud-backed software update data source: checking for an update and starting one go through
 * asynchronous PrivorioApi calls whose callbacks adapt the response into a PrivorioResult, while
 * progress is answered at once without any network call.
 */
package com.privorio.sdk.charger.feature.software_update.internal.data

import com.privorio.sdk.internal.api.PrivorioApi
import com.privorio.sdk.internal.api.request.UpdateSoftwareRequest
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.success

internal class InternalSoftwareUpdateCloudDataSource(private val api: PrivorioApi) :
    InternalSoftwareUpdateDataSource {

    /**
     * Reports 100 straight away through the callback, on the calling thread, whatever chargerId is
     * passed.
     */
    override fun getUpdateSoftwareProgress(chargerId: Long, response: (PrivorioResult<SdkInternalError, Int>) -> Unit) {
        response(success(UPDATE_SOFTWARE_PROGRESS_LIMIT))
    }

    override fun hasSoftwareUpdate(chargerId: Long, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        api.checkSoftwareUpdate(chargerId).enqueue(ApiServiceCallbackNotNullable(response) {
            it.result.updateAvailable
        })
    }

    override fun updateSoftware(chargerId: Long, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        api.updateSoftware(chargerId, UpdateSoftwareRequest(UPDATE_SOFTWARE_REMOTE_ACTION)).enqueue(
            ApiServiceCallbackNotNullable(response) {
                true
            })
    }

    private companion object {
        private const val UPDATE_SOFTWARE_REMOTE_ACTION = "5"
        private const val UPDATE_SOFTWARE_PROGRESS_LIMIT = 100
    }
}
