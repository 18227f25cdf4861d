/*
 * Wraps a customer payment request so that Gson writes it as the object under "data".
 */
package com.privorio.sdk.internal.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class CustomerPaymentWrapperRequest(
    @SerializedName("data") val data: CustomerPaymentRequest
)
