/*
 * Splits the fetched power boost result. An error goes to PowerBoostErrorHandler and a value goes
 * to PowerBoostValueHandler. Both climb parent links back to PowerBoostEnabledHandler's onResult.
 */
package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.model.PrivorioPowerBoost
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.fold

/**
 * parent is public so that both handlers can walk up the chain.
 */
internal class PowerBoostResultHandler(val parent: PowerBoostEnabledFetchHandler) :
    (PrivorioResult<PrivorioError, PrivorioPowerBoost>) -> Unit {
    override fun invoke(powerBoostResult: PrivorioResult<PrivorioError, PrivorioPowerBoost>) {
        powerBoostResult.fold(
            PowerBoostErrorHandler(this),
            PowerBoostValueHandler(this)
        )
    }
}
