/*
 * Gson builds this more-mobility services reply: services plus separate texts for OK and KO
 * contract outcomes; every field is nullable, so a missing allowCheckStatus is null, not false.
 */
package com.prinevio.azkarga.data.model.moremobility

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetMoreMobilityServicesResponse(
    @SerializedName("description")
    val description: String?,
    @SerializedName("contractOKDescription")
    val contractOKDescription: String?,
    @SerializedName("contractKODescription")
    val contractKODescription: String?,
    @SerializedName("allowCheckStatus")
    val allowCheckStatus: Boolean?,
    @SerializedName("services")
    val services: List<MoreMobilityService>?,
) : Serializable
