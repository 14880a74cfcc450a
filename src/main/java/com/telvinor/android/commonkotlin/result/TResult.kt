package com.telvinor.android.commonkotlin.result

/**
 * The outcome of a call: a [Success] value or an [Error] of the call's error type.
 */
sealed class TResult<out T, out E> {

  data class Success<out T>(val value: T) : TResult<T, Nothing>()

  data class Error<out E>(val error: E) : TResult<Nothing, E>()
}

fun <T> T.success(): TResult<T, Nothing> = TResult.Success(this)

fun <E> E.error(): TResult<Nothing, E> = TResult.Error(this)

fun <T, E, F> TResult<T, E>.mapError(transform: (E) -> F): TResult<T, F> = when (this) {
  is TResult.Success -> this
  is TResult.Error -> TResult.Error(transform(error))
}

fun <T, E> TResult<T, E>.getSuccessValueOrNull(): T? = (this as? TResult.Success)?.value
