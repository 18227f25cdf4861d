/*
 * Pairs a state's iso2 code with its name; both fields are non-null.
 */
package com.privorio.sdk.model

import androidx.annotation.Keep

@Keep
data class PrivorioCountryState(
    val iso2: String,
    val name: String
)
