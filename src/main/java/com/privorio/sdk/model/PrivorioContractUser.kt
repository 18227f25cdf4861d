/*
 * Immutable user record whose name, surname and mail are all required, non-null strings.
 */
package com.privorio.sdk.model

import androidx.annotation.Keep

@Keep
data class PrivorioContractUser(
    val name: String,
    val surname: String,
    val mail: String
)
