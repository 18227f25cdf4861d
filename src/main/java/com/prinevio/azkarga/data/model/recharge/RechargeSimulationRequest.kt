/*
 * Request for a recharge simulation: battery capacity, current and target percentages, socket, and
 * start time.
 */
package com.prinevio.azkarga.data.model.recharge

class RechargeSimulationRequest(
    var batteryCapacity: Double?,
    var currentBatteryPercentage: Double?,
    var physicalSocketId: Long?,
    var rechargeStart: String?,
    var targetBatteryPercentage: Double?
)
