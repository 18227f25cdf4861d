/*
 * Request naming the charge point, the physical socket and the autocharge choice.
 */
package com.prinevio.azkarga.data.model.recharge

open class RechargeConfigurationRequest (
    cuprId: Long,
    physicalSocketId: Long,
    autocharge: Boolean
) {
    /**
     * The constructor takes non-null values, but the fields are nullable and can be set to null
     * later.
     */
    var cuprId: Long? = cuprId
    var physicalSocketId: Long? = physicalSocketId
    var autocharge: Boolean? = autocharge
}
