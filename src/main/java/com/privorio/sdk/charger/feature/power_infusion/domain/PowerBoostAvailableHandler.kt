package com.privorio.sdk.charger.feature.power_infusion.domain

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

/**
 * Only converts the internal error type to PrivorioError; a success Boolean passes through
 * unchanged.
 */
internal class PowerBoostAvailableHandler(private val onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit) :
    (PrivorioResult<SdkInternalError, Boolean>) -> Unit {
    /**
     * Exactly one onResult call per invocation.
     */
    override fun invoke(result: PrivorioResult<SdkInternalError, Boolean>) {
        onResult(result.toPrivorioErrorResult())
    }
}
