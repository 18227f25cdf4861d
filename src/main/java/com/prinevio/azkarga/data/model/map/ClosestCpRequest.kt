/*
 * Asks for the charge point closest to the user's coordinates, filtered by the same kinds of
 * criteria used for list queries. The single constructor overwrites every field, including the
 * defaults declared below.
 */
package com.prinevio.azkarga.data.model.map

open class ClosestCpRequest {
    /**
     * Starts at 0.0 while longitude starts null, but the constructor replaces both.
     */
    var userLatitude: Double? = 0.0

    var userLongitude: Double? = null

    var chargePointTypesCodes: List<String?>? = null

    /**
     * Connector types are strings here, whereas ChargePointListRequest uses integers.
     */
    var connectorsType: List<String?>? = null

    var favoriteInd: Boolean? = false

    /**
     * Copies favoriteInd's initial value of false; the constructor then sets it on its own.
     */
    var advantageous: Boolean? = favoriteInd

    var parkingRestrictionsList: List<Int>? = null

    var loadSpeed: List<Int>? = null

    var socketStatus: List<Int>? = null

    var tagIds: List<Int>? = null

    constructor(
        parkingRestrictionsList: List<Int>?,
        chargePointTypesCodes: List<String?>?,
        connectorsType: List<String?>?,
        favoriteInd: Boolean?,
        advantageous: Boolean?,
        loadSpeed: List<Int>?,
        socketStatus: List<Int>?,
        userLatitude: Double?,
        userLongitude: Double?,
        tagsIds: List<Int>?
    ) {
        this.parkingRestrictionsList = parkingRestrictionsList
        this.chargePointTypesCodes = chargePointTypesCodes
        this.connectorsType = connectorsType
        this.favoriteInd = favoriteInd
        this.advantageous = advantageous
        this.loadSpeed = loadSpeed
        this.socketStatus = socketStatus
        this.userLatitude = userLatitude
        this.userLongitude = userLongitude
        tagIds = tagsIds
    }
}
