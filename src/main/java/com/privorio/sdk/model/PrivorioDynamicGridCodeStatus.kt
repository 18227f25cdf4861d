/*
 * Pairs an enabled flag with a dynamic grid code regulation that may be null.
 */
package com.privorio.sdk.model

data class PrivorioDynamicGridCodeStatus(
    val enabled: Boolean,
    val regulation: PrivorioDynamicGridCodeRegulation?,
)
