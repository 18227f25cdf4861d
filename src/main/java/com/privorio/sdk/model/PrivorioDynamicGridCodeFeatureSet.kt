/*
 * Associates a string id with a list of id-value parameter pairs.
 */
package com.privorio.sdk.model

data class PrivorioDynamicGridCodeFeatureSet(
    val id: String,
    val parameters: List<PrivorioDynamicGridCodeFeatureParamSet>
)
