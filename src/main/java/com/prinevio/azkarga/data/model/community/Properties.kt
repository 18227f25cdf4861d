/*
 * Plain holder, with no Gson annotations, for a community's name, id, default zoom and centre
 * coordinates.
 */
package com.prinevio.azkarga.data.model.community

data class Properties(
    val name: String,
    val communityId: String,
    val defaultZoom: String,
    val regionCenterCoordinates: RegionCenterCoordinates
)
