/*
 * Holds a Gson-parsed response with two integer fields, first and last.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeLogSizeEntity(
    @SerializedName("first")
    val first: Int,
    @SerializedName("last")
    val last: Int
)
