/*
 * Passes an error from the safety discharge value step, unchanged and wrapped in failure, to the
 * onResult five parent links up.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.failure

internal class SafetyDischargeValueErrorHandler(private val parent: SafetyDischargeValueResultHandler) :
    (PrivorioError) -> Unit {
    override fun invoke(error: PrivorioError) {
        parent.parent.parent.parent.parent.onResult(failure(error))
    }
}
