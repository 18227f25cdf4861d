package com.prinevio.azkarga.domain.model

open class OperatorLoaderFilter {
    var type: OperatorLoaderTypes? = null
    var isSelected = false

    /**
     * Leaves type null and isSelected false until set.
     */
    constructor()

    constructor(type: OperatorLoaderTypes, isSelected: Boolean) {
        this.type = type
        this.isSelected = isSelected
    }

}
