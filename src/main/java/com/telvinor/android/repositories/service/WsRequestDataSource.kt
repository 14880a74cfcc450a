package com.telvinor.android.repositories.service

/**
 * A web service call that takes [ParameterType] and answers with a [ResponseType] body.
 */
interface WsRequestDataSource<ParameterType, ResponseType> {

    suspend fun request(params: ParameterType): RequestResponse<out ResponseType>
}
