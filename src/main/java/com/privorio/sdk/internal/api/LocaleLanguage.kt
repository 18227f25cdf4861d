package com.privorio.sdk.internal.api

import java.util.Locale

/**
 * The language that the cloud is asked to answer in: the locale's two-letter language code.
 */
fun Locale.getLanguageMapped(): String = language.ifEmpty { Locale.UK.language }
