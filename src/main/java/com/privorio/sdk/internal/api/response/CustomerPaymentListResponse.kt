/*
 * Reads the JSON "data" array into the property named result, as a list of CustomerPaymentEntity
 * items.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.CustomerPaymentEntity

internal data class CustomerPaymentListResponse(
    @SerializedName("data")
    val result: List<CustomerPaymentEntity>
)
