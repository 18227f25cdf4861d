/*
 * Holds one movement record read by Gson: generated, card, consumed and total balances, a name,
 * percentage, collective code and adhered flag.
 */
package com.prinevio.azkarga.data.model.movements

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists for Gson; keys absent from
 * the JSON then leave null, or false for adhered, and all properties stay mutable afterwards.
 */
data class MiPrinevioMovement @JvmOverloads constructor(
    @SerializedName("generatedBalance")
    var generatedBalance: Double? = null,
    @SerializedName("generatedCardBalance")
    var generatedCardBalance: Double? = null,
    @SerializedName("consumedBalance")
    var consumedBalance: Double? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("percentage")
    var percentage: Int? = null,
    @SerializedName("collectiveCode")
    var collectiveCode: Int? = null,
    @SerializedName("adhered")
    var adhered: Boolean = false,
    @SerializedName("totalBalance")
    var totalBalance: Double? = null
)
