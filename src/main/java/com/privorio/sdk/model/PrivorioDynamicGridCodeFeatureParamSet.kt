/*
 * Pairs a string id with an integer value; equality compares both fields.
 */
package com.privorio.sdk.model

data class PrivorioDynamicGridCodeFeatureParamSet(
    val id: String,
    val value: Int
)
