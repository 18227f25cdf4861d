/*
 * Pairs a SitesMapType with a selected flag; the no-argument constructor keeps type null and the
 * flag false.
 */
package com.prinevio.azkarga.domain.model

class SitesTypeFilter {
    var type: SitesMapType? = null
    var isSelected = false

    constructor() {}
    constructor(name: SitesMapType, isSelected: Boolean) {
        this.type = name
        this.isSelected = isSelected
    }
}
