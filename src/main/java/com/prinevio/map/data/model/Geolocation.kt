package com.prinevio.map.data.model

import java.io.Serializable

/**
 * A point given by latitude and longitude; either may be missing.
 */
data class Geolocation(
    var latitude: Double? = null,
    var longitude: Double? = null
) : Serializable
