/*
 * Response body of an email check, carrying the status as a raw string.
 */
package com.privorio.auth_sdk.data.api.model

internal data class CheckEmailResponse(
    val status: String
)
