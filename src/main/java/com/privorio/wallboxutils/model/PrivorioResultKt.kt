/*
 * Extension functions that read or transform a PrivorioResult by branching on its case. map goes
 * through the private flatMap, which passes a Failure through unchanged. The Boolean conversions
 * and not turn truth values into results and back.
 */
@file:JvmName("PrivorioResultKt")
@file:JvmMultifileClass

package com.privorio.wallboxutils.model

fun <Failure, Success, T> PrivorioResult<Failure, Success>.fold(
    onFailure: (Failure) -> T,
    onSuccess: (Success) -> T
): T = when (this) {
    is PrivorioResult.Failure -> onFailure(failure)
    is PrivorioResult.Success -> onSuccess(success)
}

fun <Failure, Success> PrivorioResult<Failure, Success>.foldFailure(): Failure? =
    when (this) {
        is PrivorioResult.Failure -> failure
        is PrivorioResult.Success -> null
    }

fun <Failure, Success> PrivorioResult<Failure, Success>.foldSuccess(): Success? =
    when (this) {
        is PrivorioResult.Failure -> null
        is PrivorioResult.Success -> success
    }

suspend inline fun <Failure, Success, T> PrivorioResult<Failure, Success>.foldSuspended(
    crossinline onFailure: suspend (Failure) -> T,
    crossinline onSuccess: suspend (Success) -> T
): T = when (this) {
    is PrivorioResult.Failure -> onFailure(failure)
    is PrivorioResult.Success -> onSuccess(success)
}

/**
 * Example: Success(2).map { it * 3 } gives Success(6), while a Failure(e) comes back as that same
 * object and f is never called.
 */
fun <Failure, Success, T> PrivorioResult<Failure, Success>.map(f: (Success) -> T): PrivorioResult<Failure, T> =
    flatMap { PrivorioResult.Success(f(it)) }

/**
 * The cast holds because fold calls the first lambda only for a Failure, whose Success type is
 * Nothing.
 */
private fun <Failure, Success, T> PrivorioResult<Failure, Success>.flatMap(function: (Success) -> PrivorioResult<Failure, T>): PrivorioResult<Failure, T> =
    fold({ this as PrivorioResult.Failure<Failure> }, function)

/**
 * Gives this when it is a Failure and other otherwise; other is built by the caller even when it
 * goes unused.
 */
fun <Failure, Success> PrivorioResult<Failure, Success>.and(other: PrivorioResult<Failure, Success>): PrivorioResult<Failure, Success> =
    if (isFailure) this else other

/**
 * true becomes Success(Unit), false a default PrivorioError.
 */
fun Boolean.toPrivorioResult(): PrivorioResult<PrivorioError, Unit> =
    toPrivorioResult(PrivorioError(), Unit)

fun <Failure, Success> Boolean.toPrivorioResult(failureValue: Failure, successValue: Success): PrivorioResult<Failure, Success> =
    if (this) successValue.success() else failureValue.failure()

fun PrivorioResult<PrivorioError, Unit>.not() =
    not(PrivorioError(), Unit)

/**
 * Inverts the case: a Failure becomes Success(successValue) and a Success becomes
 * Failure(failureValue), and the original payload is dropped.
 */
fun <Failure, Success> PrivorioResult<Failure, Success>.not(failureValue: Failure, successValue: Success): PrivorioResult<Failure, Success> =
    if (isFailure) successValue.success() else failureValue.failure()
