/*
 * Top-level GeoJSON collection holding a type string and its Feature list.
 */
package com.prinevio.azkarga.data.model.community

data class BadgeMapGeoJsonModel(
    val type: String,
    val features: List<Feature>
)
