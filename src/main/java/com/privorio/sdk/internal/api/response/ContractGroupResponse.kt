/*
 * Gson maps a contract group's JSON "id" and "name" keys onto these two properties.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

internal data class ContractGroupResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
