/*
 * Holds three independent boolean flags for gesture options: lock, current change and pause/start.
 */
package com.privorio.sdk.model

data class PrivorioGestureConfig(
    val lockEnable: Boolean,
    val changeCurrentEnable: Boolean,
    val pauseStartEnable: Boolean
)
