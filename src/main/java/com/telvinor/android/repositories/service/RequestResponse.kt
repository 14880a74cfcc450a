package com.telvinor.android.repositories.service

import okhttp3.Headers
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * The outcome of a web service request: its HTTP [statusCode] (-1 when the call failed before a
 * response, 304 when served from a local cache), the parsed [successBody] or the [requestError].
 */
class RequestResponse<out T>(
    val statusCode: Int,
    val successBody: T? = null,
    val requestError: RequestError? = null,
    val networkResponse: Response? = null,
    val headers: Headers? = null,
    val errorBody: ResponseBody? = null,
    val emergencyMessage: String? = null
) {

    val isSuccessful: Boolean
        get() = statusCode in 200..399
}
