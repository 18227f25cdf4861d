package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class SpeedTypeFilter : Serializable {
    var type: ChargingSpeedType? = null
    var isSelected = false

    constructor()

    constructor(name: ChargingSpeedType, isSelected: Boolean) {
        this.type = name
        this.isSelected = isSelected
    }
}
