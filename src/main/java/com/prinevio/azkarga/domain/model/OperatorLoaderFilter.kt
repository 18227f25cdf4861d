/*
 * Pairs an operator loader type with a selection flag; empty construction leaves type null.
 */
package com.prinevio.azkarga.domain.model

open class OperatorLoaderFilter {
    var type: OperatorLoaderTypes? = null
    var isSelected = false

    constructor()

    constructor(name: OperatorLoaderTypes, isSelected: Boolean) {
        this.type = name
        this.isSelected = isSelected
    }

}
