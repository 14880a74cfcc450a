package com.telvinor.android.repositories.service

/**
 * A web service call that takes [ParameterType] and answers with a [ResponseType] body.
 */
interface WsRequestDataSource<ParameterType, ResponseType> {

    suspend fun request(params: ParameterType): RequestResponse<out ResponseType>

    /** The service's own error, as written in an answer, as a [RequestError]. */
    fun convertRequestError(error: com.telvinor.android.requests.result.RequestError): RequestError =
        RequestError(error.errorCode?.toIntOrNull(), error.errorMessage)
}
