package com.telvinor.android.util

/**
 * The outcome of a use case that gives no value.
 */
sealed class CompletableResult {

    object Completed : CompletableResult()

    data class Error(val cause: Throwable) : CompletableResult()
}
