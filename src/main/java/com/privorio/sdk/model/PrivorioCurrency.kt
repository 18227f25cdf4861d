/*
 * Currency record where every field, id included, may be null, so callers must check each.
 */
package com.privorio.sdk.model

import androidx.annotation.Keep

@Keep
data class PrivorioCurrency(
    val id: Long?,
    val code: String?,
    val name: String?,
    val symbol: String?
)
