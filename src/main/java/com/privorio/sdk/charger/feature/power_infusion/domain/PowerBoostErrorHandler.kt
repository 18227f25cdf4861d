/*
 * Passes a failed power boost fetch unchanged to the onResult of PowerBoostEnabledHandler, reached
 * through parent.parent.parent.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.failure

internal class PowerBoostErrorHandler(private val parent: PowerBoostResultHandler) :
    (PrivorioError) -> Unit {
    override fun invoke(error: PrivorioError) {
        parent.parent.parent.onResult(failure(error))
    }
}
