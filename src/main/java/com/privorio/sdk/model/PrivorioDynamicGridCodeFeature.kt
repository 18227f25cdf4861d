/*
 * Feature identified by a string id, holding the list of its parameters.
 */
package com.privorio.sdk.model

import androidx.annotation.Keep

@Keep
data class PrivorioDynamicGridCodeFeature(
    val id: String,
    val parameters: List<PrivorioDynamicGridCodeFeatureParam>,
)
