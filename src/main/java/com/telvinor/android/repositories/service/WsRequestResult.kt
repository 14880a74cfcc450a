package com.telvinor.android.repositories.service

import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requests.RequestErrorParser
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a call built by RequestHelper and wraps its answer: a body of type [R] as successBody, the
 * service's own refusal as requestError, a failed call as status -1 with the parsed error; a
 * cancelled caller's cancellation propagates.
 */
suspend inline fun <reified R> WsRequestDataSource<*, R>.requestResult(api: ApiRequestManager): RequestResponse<R> {
    val response = try {
        api.deferred.await()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        return RequestResponse(-1, requestError = RequestErrorParser.parse(throwable))
    }
    val body = response.body()
    return if (response.isSuccessful && body != null) {
        RequestResponse(
            response.code(),
            successBody = body as? R,
            requestError = body.requestError?.let { convertRequestError(it) },
            headers = response.headers(),
            emergencyMessage = body.emergencyMessage
        )
    } else {
        RequestResponse(response.code(), errorBody = response.errorBody())
    }
}
