/*
 * Moves MID configuration between the SDK model and the cloud API. Reads turn a
 * ChargerConfigResponse into a PrivorioMidConfig, and writes turn the model into a
 * MidConfigRequest. Both calls are queued asynchronously, and their outcome reaches the caller's
 * lambda through ApiServiceCallbackNotNullable, so results arrive after the method returns.
 */
package com.privorio.sdk.charger.feature.mid.data

import com.privorio.sdk.internal.api.PrivorioApi
import com.privorio.sdk.internal.api.request.MidConfigRequest
import com.privorio.sdk.internal.api.response.ChargerConfigResponse
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioMidConfig
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable
import com.privorio.wallboxutils.model.PrivorioResult

/**
 * Cloud-based data source for MID configuration operations.
 * Reads and writes the configuration through the cloud API.
 */
internal class MidConfigCloudDataSource(
    private val api: PrivorioApi
) : MidDataSource {

    /**
     * A missing safety margin falls back to DEFAULT_SAFETY_MARGIN. The unit is resolved from the
     * raw response value through PrivorioMidSafetyMarginUnit.get.
     */
    override fun getMidConfig(chargerId: Long, response: (PrivorioResult<SdkInternalError, PrivorioMidConfig>) -> Unit) {
        api.getMidConfig(chargerId).enqueue(
            ApiServiceCallbackNotNullable(
                response,
                { apiResponse: ChargerConfigResponse ->
                    PrivorioMidConfig(
                        apiResponse.isMidConfigEnabled,
                        apiResponse.midSafetyMargin ?: DEFAULT_SAFETY_MARGIN,
                        PrivorioMidConfig.PrivorioMidSafetyMarginUnit.get(
                            apiResponse.midSafetyMarginUnit
                        ),
                        apiResponse.midSerialNumber
                    )
                }
            )
        )
    }

    override fun setMidConfig(chargerId: Long, midConfig: PrivorioMidConfig, response: (PrivorioResult<com.privorio.sdk.internal.common.entity.errors.SdkInternalError, Unit>) -> Unit) {
        // The request encodes the enabled flag as 1 or 0 and sends an empty string when there is
        // no serial number.
        val request = MidConfigRequest(
            if (midConfig.isEnabled) 1 else 0,
            midConfig.safetyMargin,
            midConfig.safetyMarginUnit.value,
            midConfig.serialNumber ?: ""
        )
        // The returned configuration is discarded, so on success the caller receives only Unit.
        api.setMidConfig(chargerId, request).enqueue(
            ApiServiceCallbackNotNullable(response, { _: ChargerConfigResponse -> })
        )
    }

    companion object {
        private const val DEFAULT_SAFETY_MARGIN = 1
    }
}
