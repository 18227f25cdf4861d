/*
 * Names a physical socket and its cuprId for a connection or disconnection status query. The
 * properties are nullable, but the constructor requires both values.
 */
package com.prinevio.azkarga.data.model.map

open class ConnectionDisconnectionStatusRequest(
    physicalSocketId: Long,
    cuprId: Long
) {
    var physicalSocketId: Long? = physicalSocketId
    var cuprId: Long? = cuprId
}
