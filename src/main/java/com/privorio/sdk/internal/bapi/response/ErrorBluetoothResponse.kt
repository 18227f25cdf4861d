/*
 * Error reply: an error entity under "error" in place of the "r" result, plus a nullable request
 * id.
 */
package com.privorio.sdk.internal.bapi.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.bapi.response.entity.ErrorEntity

internal data class ErrorBluetoothResponse(
    @SerializedName("error")
    val error: ErrorEntity,

    @SerializedName("id")
    val id: Int?
)
