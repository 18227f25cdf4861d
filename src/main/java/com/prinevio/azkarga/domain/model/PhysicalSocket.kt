/*
 * Serializable socket description: id, code, max power, status, socket type, applied rate and
 * charge speed, all nullable.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class PhysicalSocket  : Serializable {
    var physicalSocketId: Long? = null
    var physicalSocketCode : String? = null
    var maxPower : Double? = null
    var status: Status? = null
    var socketType : SocketType? = null
    var appliedRate : AppliedRate? = null
    var chargeSpeed : ChargeSpeed?= null

}
