/*
 * Error payload carrying a numeric code, message, error flag and status.
 */
package com.privorio.sdk.internal.common.entity

internal data class ErrorResponse(
    val code: Int,
    val msg: String,
    val error: Boolean,
    val status: Int
)
