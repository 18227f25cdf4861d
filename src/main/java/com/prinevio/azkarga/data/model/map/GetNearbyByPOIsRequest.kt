/*
 * Supplies the coordinates for a nearby-by-POIs lookup. Latitude is required, while longitude may
 * be null.
 */
package com.prinevio.azkarga.data.model.map

import com.google.gson.annotations.SerializedName

data class GetNearbyByPOIsRequest(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double?
)
