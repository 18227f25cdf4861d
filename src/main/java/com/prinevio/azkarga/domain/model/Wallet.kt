/*
 * Holds a wallet's id, balance, auto top-up flag and optional payment methods.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class Wallet : Serializable {
    var id: Long? = null
    var balance: Float = 0f
    var isAutoTopUp: Boolean = false

    var paymentMethods: List<PaymentMethod>? = null
}
