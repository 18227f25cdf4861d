package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class SocketTypeFilter : Serializable {
    var type: ChargingSocketType? = null
    var isSelected = false

    constructor()

    constructor(name: ChargingSocketType, isSelected: Boolean) {
        this.type = name
        this.isSelected = isSelected
    }
}
