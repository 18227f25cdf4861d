/*
 * Immutable group record: numeric id, name, and a currency that may be null.
 */
package com.privorio.sdk.model

import androidx.annotation.Keep

@Keep
data class PrivorioContractGroup(
    val id: Long,
    val groupName: String,
    val currency: PrivorioCurrency?
)
