/*
 * Holds one item with a type string, its Geometry and its Properties; the JSON keys match the
 * property names.
 */
package com.prinevio.azkarga.data.model.community

data class Feature(
    val type: String,
    val geometry: Geometry,
    val properties: Properties,
)
