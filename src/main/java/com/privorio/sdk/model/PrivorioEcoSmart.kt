/*
 * Bundles eco smart state: an on flag, a mode and a percentage that may be null.
 */
package com.privorio.sdk.model

data class PrivorioEcoSmart(
    val enabled: Boolean,
    val mode: PrivorioEcoSmartMode,
    val percentage: Int?
)
