/*
 * Gson maps the JSON "result" object of a billing-info reply onto one BillingInfoEntity.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.BillingInfoEntity

internal data class BillingInfoResponse(
    @SerializedName("result")
    val result: BillingInfoEntity
)
