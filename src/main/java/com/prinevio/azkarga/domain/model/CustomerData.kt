/*
 * Serializable customer record holding identity, payment method history, card, address, a second
 * customer id and promotions. Fields are nullable or defaulted.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CustomerData : Serializable {
    var customerId: Long? = null
    var identificationNumber: String? = null
    @SerializedName("deftor")
    var deftor: Boolean = false
    /**
     * Starts as an empty instance. The setter turns an assigned null into a fresh default object.
     */
    var paymentMethodHystorical: PaymentMethodHystorical? = PaymentMethodHystorical()
        set(value) {
            field = value ?: PaymentMethodHystorical()
        }
    var paymentCard: PaymentCard? = null
    var address: String? = null
    var deltaCustomerId: String? = null
    var activePromotions: List<ActivePromotions>? = null
}
