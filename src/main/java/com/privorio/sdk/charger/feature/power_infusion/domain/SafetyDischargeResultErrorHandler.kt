/*
 * Wraps a PrivorioError in failure without converting it and reports it through the onResult three
 * parent links up from this handler.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.failure

internal class SafetyDischargeResultErrorHandler(private val parent: SafetyDischargeResultHandler) :
    (PrivorioError) -> Unit {
    override fun invoke(error: PrivorioError) {
        parent.parent.parent.onResult(failure(error))
    }
}
