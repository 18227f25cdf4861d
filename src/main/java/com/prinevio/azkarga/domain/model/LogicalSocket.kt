/*
 * Describes one logical socket: its ids, status, parking restrictions, physical sockets and
 * whether a reservation is in progress, all nullable.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

class LogicalSocket : Serializable{
    var logicalSocketId: Long? = null
    var logicalSocketCode: Long? = null
    var evseId: String? = null
    var status: Status? = null
    var parkingRestriction: List<ParkingRestriction>? = null
    var physicalSocket: List<PhysicalSocket>? = null
    var reservationInProgress: Boolean? = null
}
