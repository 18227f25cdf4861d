/*
 * Links a regulation id to its features, each of which carries its own parameters.
 */
package com.privorio.sdk.model

import androidx.annotation.Keep

@Keep
data class PrivorioDynamicGridCode(
    val regulationId: Int,
    val features: List<PrivorioDynamicGridCodeFeature>,
)
