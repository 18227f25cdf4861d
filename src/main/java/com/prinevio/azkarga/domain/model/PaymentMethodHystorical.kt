package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class PaymentMethodHystorical : Serializable {
    var paymentMethod: PaymentMethod? = null
}
