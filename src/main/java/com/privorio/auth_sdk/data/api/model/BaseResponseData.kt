/*
 * Payload found under "data": an id, a type string and attributes of type T, which may be null.
 */
package com.privorio.auth_sdk.data.api.model

internal data class BaseResponseData<T>(
    val id: String,
    val type: String,
    val attributes: T?
)
