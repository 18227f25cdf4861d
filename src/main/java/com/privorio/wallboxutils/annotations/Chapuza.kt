package com.privorio.wallboxutils.annotations

/**
 * Marks a known shortcut in the code, with how bad it is and why.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Chapuza(val level: ChapuzaLevel, val message: String = "")
