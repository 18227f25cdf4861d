/*
 * Groups a charger's rates under its id and name; Gson fills rates from key "tariffs".
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class ContractGroupChargerRatesEntity(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("tariffs") val rates: List<ContractGroupChargerRateEntity>
)
