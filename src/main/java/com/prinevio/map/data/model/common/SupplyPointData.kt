package com.prinevio.map.data.model.common

import java.io.Serializable

/**
 * A class to serialize supplyPointData
 */
class SupplyPointData: Serializable {
    /**
     * The address is null until set; CpAddress is Serializable, so the whole object serializes.
     */
    var cpAddress: CpAddress? = null
}
