/*
 * Region centre kept as string latitude, longitude and latitude offset, with no numeric parsing
 * here.
 */
package com.prinevio.azkarga.data.model.community

data class RegionCenterCoordinates(
    val latitude: String,
    val longitude: String,
    val latitudeOffset: String
)
