/*
 * Pairs an optional name with an integer value; name may be null.
 */
package com.privorio.sdk.model

data class PrivorioDynamicGridCodeFeatureParamItem(
    val name: String?,
    val value: Int
)
