/*
 * Base SDK error: an Exception carrying a numeric code, a description and an optional,
 * reassignable payload map, defaulting to -1 and "Unknown".
 */
package com.privorio.auth_sdk.data.api.common.errors

import com.privorio.wallboxutils.annotations.Chapuza
import com.privorio.wallboxutils.annotations.ChapuzaLevel

@Chapuza(level = ChapuzaLevel.CODE_SMELL, message = "This will be fixed on https://issues.example/browse/APPS-1338")
internal open class SdkInternalError(
    val code: Int = -1, val description: String = "Unknown", var payload: Map<String, Any>? = null
) : Exception()
