/*
 * Holds a rate period's from and to bounds as unparsed JSON strings.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class ContractGroupChargerRatePeriodEntity(
    @SerializedName("from") val from: String,
    @SerializedName("to") val to: String
)
