/*
 * Reports a PrivorioError unchanged, wrapped in failure, through the onResult of the parent
 * SafetyDischargeAvailableHandler.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.failure

internal class SafetyDischargeErrorHandler(private val parent: SafetyDischargeAvailableHandler) :
    (PrivorioError) -> Unit {
    override fun invoke(error: PrivorioError) {
        parent.onResult(failure(error))
    }
}
