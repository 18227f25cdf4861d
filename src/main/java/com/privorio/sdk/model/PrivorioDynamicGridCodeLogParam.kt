/*
 * Records a parameter id with from and to integers, plus from and to value ids that may be null.
 */
package com.privorio.sdk.model

data class PrivorioDynamicGridCodeLogParam(
    val id: String,
    val fromValue: Int,
    val toValue: Int,
    val fromValueId: String?,
    val toValueId: String?
)
