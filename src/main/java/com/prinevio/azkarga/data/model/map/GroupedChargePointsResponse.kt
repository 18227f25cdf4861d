/*
 * Serializable, mutable summary of one charge-point group at a map position, holding a socket
 * total, per-status counts, flags and operator and site lists, each defaulting to zero, false,
 * empty or null.
 */
package com.prinevio.azkarga.data.model.map

import java.io.Serializable

data class GroupedChargePointsResponse(
    var groupId: String? = null,
    var socketNum: Int = 0,
    var available: Int = 0,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var notOperated: Int = 0,
    var occupied: Int = 0,
    var outOfService: Int = 0,
    var reserved: Int = 0,
    var underConstruction: Int = 0,
    var severalLogicalSockets:Boolean = false,
    var severalPhysicalSockets:Boolean = false,
    var costTime:Boolean = false,
    var isFree:Boolean = false,
    var chargerOperator: List<Int> = mutableListOf(),
    var sites: List<String> = mutableListOf()
) : Serializable
