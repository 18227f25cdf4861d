/*
 * Describes opening and closing a connection for a charger or user. Both ids default to null, and
 * connect reports through onResult and separately through onFinished.
 */
package com.privorio.sdk.charger.feature.connect.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult

internal interface ConnectDataSource {
    fun connect(
        chargerId: String? = null,
        userId: Long? = null,
        onResult: (PrivorioResult<SdkInternalError, Unit>) -> Unit,
        onFinished: () -> Unit,
    )
    fun disconnect(chargerId: String? = null, userId: Long? = null)
}
