/*
 * Identifies the charger of an order by numeric id and name.
 */
package com.privorio.sdk.model

data class PrivorioOrderCharger constructor(
    val id: Long,
    val name: String
)
