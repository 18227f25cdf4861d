/*
 * Pairs cuprId with physicalSocketId. The constructor requires both, yet the properties accept
 * null later.
 */
package com.prinevio.azkarga.data.model.recharge

class RechargeValidationRequest(cuprId: Long, physicalSocketId: Long) {
    var cuprId: Long? = cuprId
    var physicalSocketId: Long? = physicalSocketId
}
