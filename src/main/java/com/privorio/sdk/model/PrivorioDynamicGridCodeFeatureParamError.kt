/*
 * Immutable value holding a string id plus wrongValue and error integers; equality compares all
 * three.
 */
package com.privorio.sdk.model

data class PrivorioDynamicGridCodeFeatureParamError(
    val id: String,
    val wrongValue: Int,
    val error: Int
)
