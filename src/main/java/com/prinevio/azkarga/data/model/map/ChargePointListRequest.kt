/*
 * Holds the filter set for a charge-point list query: a latitude/longitude bounding box, lists of
 * numeric or string codes for types, connectors, speeds, statuses, operators, sites and tags, and
 * several boolean toggles. Callers build it with one of three constructors, and each one fills a
 * different subset of fields. Any field a constructor skips keeps its declared default, so which
 * constructor is used decides whether a filter ends up as an empty list, null or false. All fields
 * stay public vars, so callers can change them after construction.
 */
package com.prinevio.azkarga.data.model.map

open class ChargePointListRequest {
    var advantageous: Boolean = false

    var chargePointTypesCodes: List<String>? = ArrayList()

    var connectorsType: List<Int>? = ArrayList()

    var favoriteInd: Boolean? = null

    var loadSpeed: List<Int>? = ArrayList()

    /**
     * The four bounding-box limits start null and are set only by the first two constructors.
     */
    var latitudeMin: Double? = null

    var latitudeMax: Double? = null

    var longitudeMin: Double? = null

    var longitudeMax: Double? = null

    /**
     * Unlike most other list filters, this one defaults to null rather than an empty list, so the
     * third constructor leaves it null.
     */
    var parkingRestrictionsList: List<Int>? = null

    var socketStatus: List<Int>? = ArrayList()

    var tagIds: List<Int>? = emptyList()


    var severalLogicalSockets: Boolean? = null

    var severalPhysicalSockets: Boolean? = null

    var costTime: Boolean? = null


    var isFree: Boolean? = null


    var chargerOperator: List<Int>? = ArrayList()

    var sites: List<String>? = ArrayList()



    /**
     * This is the full constructor. The last four flags are taken as non-null Booleans, so all of
     * them end up non-null here. A null list argument replaces the empty-list default with null.
     */
    constructor(
        advantageous: Boolean,
        chargePointTypesCodes: List<String>?,
        connectorsType: List<Int>?,
        favoriteInd: Boolean?,
        loadSpeed: List<Int>?,
        socketStatus: List<Int>?,
        latitudeMin: Double?,
        latitudeMax: Double?,
        longitudeMin: Double?,
        longitudeMax: Double?,
        parkingRestriction: List<Int>?,
        tagIds: List<Int>?,
        severalLogicalSockets: Boolean,
        severalPhysicalSockets: Boolean,
        costTime: Boolean,
        isFree: Boolean,
        chargerOperator: List<Int>?,
        sites: List<String>?)
    {
        this.advantageous = advantageous
        this.chargePointTypesCodes = chargePointTypesCodes
        this.connectorsType = connectorsType
        this.favoriteInd = favoriteInd
        this.loadSpeed = loadSpeed
        this.socketStatus = socketStatus
        this.latitudeMin = latitudeMin
        this.latitudeMax = latitudeMax
        this.longitudeMin = longitudeMin
        this.longitudeMax = longitudeMax
        this.parkingRestrictionsList = parkingRestriction
        this.tagIds = tagIds
        this.severalLogicalSockets = severalLogicalSockets
        this.severalPhysicalSockets = severalPhysicalSockets
        this.costTime = costTime
        this.isFree = isFree
        this.chargerOperator = chargerOperator
        this.sites = sites
    }

    /**
     * Omits severalLogicalSockets, severalPhysicalSockets, costTime and isFree, so those flags
     * stay null. Note that chargerOperator comes before tagIds here, the reverse of the full
     * constructor, so positional callers must follow this order.
     */
    constructor(
        advantageous: Boolean,
        chargePointTypesCodes: List<String>?,
        connectorsType: List<Int>?,
        favoriteInd: Boolean?,
        loadSpeed: List<Int>?,
        socketStatus: List<Int>?,
        latitudeMin: Double?,
        latitudeMax: Double?,
        longitudeMin: Double?,
        longitudeMax: Double?,
        parkingRestriction: List<Int>?,
        chargerOperator: List<Int>?,
        tagIds: List<Int>?,
        sites: List<String>?
    ) {
        this.advantageous = advantageous
        this.chargePointTypesCodes = chargePointTypesCodes
        this.connectorsType = connectorsType
        this.favoriteInd = favoriteInd
        this.loadSpeed = loadSpeed
        this.socketStatus = socketStatus
        this.latitudeMin = latitudeMin
        this.latitudeMax = latitudeMax
        this.longitudeMin = longitudeMin
        this.longitudeMax = longitudeMax
        this.parkingRestrictionsList = parkingRestriction
        this.chargerOperator = chargerOperator
        this.tagIds = tagIds
        this.sites = sites
    }

    /**
     * Sets only five filters. The bounding box and parkingRestrictionsList stay null, advantageous
     * stays false, and tagIds, chargerOperator and sites stay empty.
     */
    constructor(
        chargePointTypesCodes: List<String>,
        connectorsType: List<Int>,
        favoriteInd: Boolean,
        loadSpeed: List<Int>,
        socketStatus: List<Int>
    ) {
        this.chargePointTypesCodes = chargePointTypesCodes
        this.connectorsType = connectorsType
        this.favoriteInd = favoriteInd
        this.loadSpeed = loadSpeed
        this.socketStatus = socketStatus
    }
}
