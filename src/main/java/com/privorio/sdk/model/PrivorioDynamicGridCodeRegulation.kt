/*
 * Plain pairing of an integer id with a name string.
 */
package com.privorio.sdk.model

data class PrivorioDynamicGridCodeRegulation(
    val id: Int,
    val name: String
)
