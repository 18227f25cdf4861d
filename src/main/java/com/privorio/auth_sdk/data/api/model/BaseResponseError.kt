/*
 * One error entry from a failed response, with id, code, title, detail and status all held as
 * strings.
 */
package com.privorio.auth_sdk.data.api.model

internal data class BaseResponseError(
    val id: String,
    val code: String,
    val title: String,
    val detail: String,
    val status: String
)
