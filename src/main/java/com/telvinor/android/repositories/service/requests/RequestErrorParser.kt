package com.telvinor.android.repositories.service.requests

import com.telvinor.android.repositories.service.RequestError
import retrofit2.HttpException

/**
 * Turns a failed call (no connection, an unreadable answer, an HTTP error) into a [RequestError].
 */
object RequestErrorParser {

    fun parse(throwable: Throwable): RequestError = when (throwable) {
        is RequestError -> throwable
        is HttpException -> RequestError(throwable.code(), throwable.message())
        else -> RequestError(message = throwable.message ?: throwable.javaClass.simpleName)
    }
}
