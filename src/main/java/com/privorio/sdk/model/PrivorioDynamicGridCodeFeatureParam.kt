/*
 * Feature parameter with an Int value, a configurable flag, an item list, and a range list that
 * may be null.
 */
package com.privorio.sdk.model

import androidx.annotation.Keep

@Keep
data class PrivorioDynamicGridCodeFeatureParam(
    val id: String,
    val configurable: Boolean,
    val value: Int,
    val list: List<PrivorioDynamicGridCodeFeatureParamItem>,
    val range: List<PrivorioDynamicGridCodeFeatureParamRange>?,
)
