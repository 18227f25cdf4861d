/*
 * Holds a Gson-parsed response that carries one integer status.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class GestureConfigEntity(
    @SerializedName("status")
    val status: Int
)
