/*
 * Gson reads a customer's payment details into this class; every field is nullable, and only the
 * secret uses a snake_case key.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

internal data class AttributesCustomerPaymentEntity(

    @SerializedName("customerId")
    val customerId: String?,

    @SerializedName("brand")
    val brand: String?,

    @SerializedName("last4")
    val last4: String?,

    @SerializedName("client_secret")
    val clientSecret: String?,

    @SerializedName("type")
    val type: String?
)
