/*
 * Immutable auto-lock setting: an on/off flag paired with a time in seconds.
 */
package com.privorio.sdk.model

data class PrivorioAutoLock(val isEnabled: Boolean, val timeInSeconds: Int)
