/*
 * Autocharge-support query keyed by idCupr, not cuprId as in the other requests, plus socket and
 * vehicle.
 */
package com.prinevio.azkarga.data.model.recharge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SupportsAutochargeRequest(
    @SerializedName("idCupr")
    val idCupr: Long?,
    @SerializedName("physicalSocketId")
    val physicalSocketId: Long?,
    @SerializedName("vehicleId")
    val vehicleId: String?
) : Serializable
