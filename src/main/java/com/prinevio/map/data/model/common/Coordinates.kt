package com.prinevio.map.data.model.common

import java.io.Serializable

/**
 * A class to serialize coordinates object
 */
class Coordinates : Serializable {
    /**
     * All bounds start null, and nothing enforces min not exceeding max.
     */
    var longitudeMin: Double? = null
    var longitudeMax: Double? = null
    var latitudeMin: Double? = null
    var latitudeMax: Double? = null
}
