/*
 * Models an outcome as either a Failure or a Success holding one value; Nothing fills the unused
 * type parameter, so each case fits any PrivorioResult.
 */
@file:JvmName("PrivorioResultKt")
@file:JvmMultifileClass

package com.privorio.wallboxutils.model

sealed class PrivorioResult<out Failure, out Success> {

    data class Failure<out Failure>(val failure: Failure) : PrivorioResult<Failure, Nothing>()
    data class Success<out Success>(val success: Success) : PrivorioResult<Nothing, Success>()

    val isFailure get() = this is PrivorioResult.Failure<*>
    val isSuccess get() = this is PrivorioResult.Success<*>
}

fun <Input> Input.success() = PrivorioResult.Success(this)

fun <Input> Input.failure() = PrivorioResult.Failure(this)
