package com.privorio.wallboxutils.model

/**
 * Both fields have defaults, so PrivorioError() gives code -1 and "Unknown Error".
 */
open class PrivorioError(val code: Int = -1, val description: String = "Unknown Error") : Exception()
