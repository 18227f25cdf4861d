/*
 * Holds the reply to a public-charge check; every field is nullable, so any absent JSON key reads
 * as null.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

internal data class CanUsePublicChargeResponse(
    @SerializedName("error")
    val error : Boolean?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("orderId")
    val orderId: Long?
)
