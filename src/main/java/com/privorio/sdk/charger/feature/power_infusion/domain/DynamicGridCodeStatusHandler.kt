/*
 * Turns a dynamic grid code status result into the answer to a power boost check. An error or a
 * disabled status ends the request with a failure, while an enabled status hands off to the
 * feature's isPowerBoostEnabled, whose result is forwarded unchanged.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioError
import com.privorio.sdk.model.PrivorioDynamicGridCodeStatus
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold

/**
 * Reports whether power boost can be used. It answers through the onResult held by outer.parent,
 * and only when dynamic grid code is enabled.
 */
internal class DynamicGridCodeStatusHandler(
    private val outer: DynamicGridCodeStatusRequest
) : (PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeStatus>) -> Unit {
    override fun invoke(result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeStatus>) {
        // Internal errors are converted with toPrivorioError before being passed on, and nothing
        // is retried.
        result.fold(
            { error ->
                outer.parent.onResult(failure(error.toPrivorioError()))
            },
            { dynamicGridCodeStatus ->
                if (dynamicGridCodeStatus?.enabled == true) {
                    // Only a non-null status whose enabled is exactly true reaches this call.
                    outer.parent.feature.isPowerBoostEnabled { powerBoostEnabledResult ->
                        outer.parent.onResult(
                            powerBoostEnabledResult
                        )
                    }
                } else {
                    // A null status and enabled set to false both end here as
                    // ChargerFeatureNotAvailable.
                    outer.parent.onResult(
                        failure(
                            SdkInternalDomainError.ChargerFeatureNotAvailable.toPrivorioError()
                        )
                    )
                }
            }
        )
    }

}
