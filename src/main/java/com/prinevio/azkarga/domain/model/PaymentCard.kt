package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class PaymentCard : Serializable {
    var availableBalance: Double = 0.0
}
