/*
 * Identifies the group of an order by numeric id and name.
 */
package com.privorio.sdk.model

data class PrivorioOrderGroup constructor(
    val id: Long,
    val name: String
)
