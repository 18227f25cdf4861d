/*
 * Holds a Gson-parsed status with a required integer and an optional regulation id and name.
 */
package com.privorio.sdk.internal.bapi.response.entity

import com.google.gson.annotations.SerializedName

internal data class DynamicGridCodeStatusEntity(
    @SerializedName("st")
    val enabled: Int,
    @SerializedName("regid")
    val regulationId: Int? = null,
    @SerializedName("regn")
    val regulationName: String? = null
)
