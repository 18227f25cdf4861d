/*
 * Gson model for a state whose code may arrive under "iso2" or "code".
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class StateEntity(
    @SerializedName(value = "iso2", alternate = ["code"])
    val iso2: String,
    @SerializedName("name")
    val name: String
)
