/*
 * Places an order in three steps. PlaceOrderParameterMapper turns the domain parameters into
 * request parameters, the remote source sends them, and OrderMapper turns the answer into a
 * PlaceOrderResultDomainModel. Any answer without a success body goes to
 * OrderPlacementErrorMapper, and whatever that returns is thrown.
 */
package com.telvinor.android.repositories.placeorder.repository

import com.telvinor.android.repositories.placeorder.data.OrderDataModel
import com.telvinor.android.repositories.placeorder.datasource.PlaceOrderRequestParameters
import com.telvinor.android.repositories.placeorder.mapper.OrderMapper
import com.telvinor.android.repositories.placeorder.mapper.OrderPlacementErrorMapper
import com.telvinor.android.repositories.placeorder.mapper.PlaceOrderParameterMapper
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repository.placeorder.PlaceOrderParameters
import com.telvinor.android.repository.placeorder.PlaceOrderRepository
import com.telvinor.android.repository.placeorder.PlaceOrderResultDomainModel
import javax.inject.Inject

/** Sends the order; a refusal is thrown as the OrderPlacementError that its code stands for. */
class PlaceOrderRepositoryImpl @Inject constructor(
    private val remoteDataSource: WsRequestDataSource<PlaceOrderRequestParameters, OrderDataModel>,
    private val parameterMapper: PlaceOrderParameterMapper,
    private val orderMapper: OrderMapper,
    private val errorMapper: OrderPlacementErrorMapper,
) : PlaceOrderRepository {

    override suspend fun placeOrder(params: PlaceOrderParameters): PlaceOrderResultDomainModel {
        // Nothing is caught here; exceptions from mapping or the request reach the caller.
        val response = remoteDataSource.request(parameterMapper.mapParameters(params))
        // requestError may be null, and the error mapper receives it as it is.
        val body = response.successBody ?: throw errorMapper.mapError(response.requestError)
        // The payment method id and Google Pay data come from the original params, because
        // OrderDataModel carries neither.
        return orderMapper.mapToDomain(body, params.paymentMethodId, params.googlePayRequestData)
    }
}
