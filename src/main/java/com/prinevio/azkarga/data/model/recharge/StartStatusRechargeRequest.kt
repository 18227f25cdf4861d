/*
 * Status query holding cuprId, physicalSocketId and autocharge, with no SerializedName keys.
 */
package com.prinevio.azkarga.data.model.recharge

class StartStatusRechargeRequest(cuprId: Long, physicalSocketId: Long, autocharge: Boolean) {
    var cuprId: Long? = null
    var physicalSocketId: Long? = null
    var autocharge: Boolean? = null

    /**
     * Copies the non-null constructor arguments into nullable vars that callers may later
     * reassign.
     */
    init {
        this.cuprId = cuprId
        this.physicalSocketId = physicalSocketId
        this.autocharge = autocharge
    }
}
