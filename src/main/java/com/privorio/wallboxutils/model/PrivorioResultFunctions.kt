@file:JvmName("PrivorioResultFunctionsKt")

package com.privorio.wallboxutils.model

// The call forms success(value) and failure(value) of Input.success() and Input.failure().

fun <T> success(value: T): PrivorioResult.Success<T> = PrivorioResult.Success(value)

fun <T> failure(value: T): PrivorioResult.Failure<T> = PrivorioResult.Failure(value)
