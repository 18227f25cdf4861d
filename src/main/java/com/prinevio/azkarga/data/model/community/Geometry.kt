/*
 * Holds a shape type and coordinates typed Any, so Gson fills them with generic lists or numbers.
 */
package com.prinevio.azkarga.data.model.community

data class Geometry(
    val type: String,
    val coordinates: Any,
)
