/*
 * Defines the contract for reading and changing a charger's lock state by charger id, with each
 * result delivered through a callback carrying an SdkInternalError or a Boolean.
 */
package com.privorio.sdk.charger.feature.lock.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult

interface LockDataSource {
    fun getLockStatus(id: Long, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit)
    fun setLockStatus(
        id: Long,
        locked: Boolean,
        userId: Long? = null,
        pinCode: Long? = null,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    )
}
