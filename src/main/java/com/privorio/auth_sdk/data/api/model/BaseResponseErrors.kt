/*
 * Error response body for Gson; the errors list is nullable, so callers must handle its absence.
 */
package com.privorio.auth_sdk.data.api.model

internal data class BaseResponseErrors(val errors: List<BaseResponseError>?)
