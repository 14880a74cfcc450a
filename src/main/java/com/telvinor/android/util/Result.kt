package com.telvinor.android.util

import com.telvinor.android.repositories.service.RequestError

/**
 * The outcome of a use case: its [Success.value], or an [Error] with what is known of the failure.
 */
sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>()

    data class Error(
        val message: String? = null,
        val requestError: RequestError? = null,
        val emergencyMessage: String? = null,
        val cause: Throwable? = null
    ) : Result<Nothing>()
}
