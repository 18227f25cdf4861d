/*
 * Plain holder of two nullable String fields, both null by default.
 */
package com.prinevio.map.data.model.location

class Street {
    var idCalle: String? = null
    var nomCalle: String? = null
}
