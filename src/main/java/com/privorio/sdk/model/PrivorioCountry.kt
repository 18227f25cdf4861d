/*
 * Country record where only the id is required; code, description and iso2 may be null.
 */
package com.privorio.sdk.model

import androidx.annotation.Keep

@Keep
data class PrivorioCountry(
    val id: Long,
    val countryCode: String?,
    val description: String?,
    val iso2: String?
)
