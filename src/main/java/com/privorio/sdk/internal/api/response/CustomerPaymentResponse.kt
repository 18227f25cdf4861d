/*
 * Reads the JSON "data" object into the property named result, as one CustomerPaymentEntity.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.CustomerPaymentEntity

internal data class CustomerPaymentResponse(
    @SerializedName("data")
    val result: CustomerPaymentEntity
)
