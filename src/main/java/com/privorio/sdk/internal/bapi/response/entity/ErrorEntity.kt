/*
 * Holds a Gson-parsed error response that carries one integer code.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class ErrorEntity(
    @SerializedName("code")
    val code: Int
)
