package com.prinevio.azkarga.domain.model

class SitesTypeFilter {
    var type: SitesMapType? = null
    var isSelected = false

    /**
     * The no-arg constructor leaves type null and isSelected false.
     */
    constructor() {}
    constructor(type: SitesMapType, isSelected: Boolean) {
        this.type = type
        this.isSelected = isSelected
    }
}
