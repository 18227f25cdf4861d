/*
 * Base exception holding code, description and a mutable payload; the Exception message stays
 * null.
 */
package com.privorio.sdk.internal.common.entity.errors

open class SdkInternalError(
    val code: Int = -1,
    val description: String = "Unknown",
    var payload: Map<String, Any>? = null
) : Exception()
