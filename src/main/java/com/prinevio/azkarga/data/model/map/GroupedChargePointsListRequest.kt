/*
 * Mutable request model that carries map filter criteria for grouped charge points: a latitude and
 * longitude bounding box, lists of type codes, operators, sites, connectors, speeds, socket
 * statuses, parking restrictions and tags, and several boolean flags. A caller can start from the
 * no-argument constructor and set properties one by one. The two secondary constructors first run
 * it and then overwrite fields in one step. The longer one also fills the four socket and cost
 * flags.
 */
package com.prinevio.azkarga.data.model.map

class GroupedChargePointsListRequest() {

    /**
     * Defaults differ: advantageous starts false and chargerOperator and sites start as empty
     * lists, while every other property starts null until a constructor or caller sets it.
     */
    var advantageous:Boolean? = false
    var chargePointTypesCodes: List<String>? = null
    var chargerOperator: List<Int>? = mutableListOf()
    var sites: List<String>? = mutableListOf()
    var connectorsType: List<Int>? = null
    var favoriteInd:Boolean? = null
    var loadSpeed: List<Int>? = null
    var socketStatus: List<Int>? = null
    /**
     * The four bounds together describe a rectangle; nothing here checks that each minimum is
     * below its maximum.
     */
    var latitudeMin: Double? = null
    var latitudeMax: Double? = null
    var longitudeMin: Double? = null
    var longitudeMax: Double? = null
    var parkingRestrictionsList: List<Int>? = null
    var tagIds: List<Int>? = null
    var severalLogicalSockets:Boolean? = null
    var severalPhysicalSockets:Boolean? = null
    var costTime:Boolean? = null
    var isFree:Boolean? = null

    /**
     * Assigns the first fourteen properties and leaves severalLogicalSockets,
     * severalPhysicalSockets, costTime and isFree null; passing null for chargerOperator or sites
     * replaces the empty-list default with null.
     */
    constructor(
        advantageous: Boolean,
        chargePointTypesCodes:List<String>?,
        chargerOperator: List<Int>?,
        sites: List<String>?,
        connectorsType: List<Int>?,
        favoriteInd:Boolean?,
        loadSpeed: List<Int>?,
        socketStatus: List<Int>?,
        latitudeMin: Double?,
        latitudeMax: Double?,
        longitudeMin: Double?,
        longitudeMax: Double?,
        parkingRestrictionsList: List<Int>?,
        tagIds: List<Int>?
    ) : this() {
        this.advantageous = advantageous
        this.chargePointTypesCodes = chargePointTypesCodes
        this.chargerOperator = chargerOperator
        this.sites = sites
        this.connectorsType = connectorsType
        this.favoriteInd = favoriteInd
        this.loadSpeed = loadSpeed
        this.socketStatus = socketStatus
        this.latitudeMin = latitudeMin
        this.latitudeMax = latitudeMax
        this.longitudeMin = longitudeMin
        this.longitudeMax = longitudeMax
        this.parkingRestrictionsList = parkingRestrictionsList
        this.tagIds = tagIds
    }

    /**
     * Makes the same assignments as the shorter constructor plus the four non-null flags, so every
     * property ends up explicitly set.
     */
    constructor(
        advantageous: Boolean,
        chargePointTypesCodes:List<String>?,
        chargerOperator: List<Int>?,
        sites: List<String>?,
        connectorsType: List<Int>?,
        favoriteInd:Boolean?,
        loadSpeed: List<Int>?,
        socketStatus: List<Int>?,
        latitudeMin: Double?,
        latitudeMax: Double?,
        longitudeMin: Double?,
        longitudeMax: Double?,
        parkingRestrictionsList: List<Int>?,
        tagIds: List<Int>?,
        severalLogicalSockets:Boolean,
        severalPhysicalSockets:Boolean,
        costTime:Boolean,
        isFree:Boolean,
    ) : this() {
        this.advantageous = advantageous
        this.chargePointTypesCodes = chargePointTypesCodes
        this.chargerOperator = chargerOperator
        this.sites = sites
        this.connectorsType = connectorsType
        this.favoriteInd = favoriteInd
        this.loadSpeed = loadSpeed
        this.socketStatus = socketStatus
        this.latitudeMin = latitudeMin
        this.latitudeMax = latitudeMax
        this.longitudeMin = longitudeMin
        this.longitudeMax = longitudeMax
        this.parkingRestrictionsList = parkingRestrictionsList
        this.tagIds = tagIds
        this.severalLogicalSockets = severalLogicalSockets
        this.severalPhysicalSockets = severalPhysicalSockets
        this.costTime = costTime
        this.isFree = isFree
    }

}
