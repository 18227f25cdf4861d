/*
 * Asks for charge points by a list of cuprId values and an optional internalNumber.
 */
package com.prinevio.azkarga.data.model.map

open class ChargePointRequest {
    var cuprId: List<Long?> = ArrayList()

    var internalNumber: String? = null

    constructor(cuprId: List<Long?>, internalNumber: String) {
        this.cuprId = cuprId
        this.internalNumber = internalNumber
    }

    /**
     * The no-argument form leaves internalNumber null.
     */
    constructor() {
        cuprId = ArrayList()
    }
}
