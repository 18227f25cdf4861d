/*
 * Holds a Gson-parsed response that pairs a list of string-to-integer maps with one integer.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeRegulationListEntity(
    @SerializedName("regs")
    val dynamicGridCodeRegulationList: List<HashMap<String, Int>>,
    @SerializedName("last")
    val last: Int
)
