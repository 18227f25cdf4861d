/*
 * Pairs a cuprId with a physical socket id, and both are required non-null Long values.
 */
package com.prinevio.azkarga.data.model.operations

data class RechargeStopStatus(
    var cuprId: Long,
    var physicalSocketId: Long
)
