/*
 * Open, mutable record whose fields all start null except indInteroperable, which starts false.
 */
package com.prinevio.azkarga.domain.model

open class Favourite {
    var id: Long?=null
    var chargingSpot: ChargingSpot?=null
    var newAccount: NewAccount?=null
    var indInteroperable: Boolean? = false
    var rolPR: String? = null
}
