package com.telvinor.android.repository.placeorder

/**
 * Sends an order to the backend; a failure is thrown.
 */
interface PlaceOrderRepository {

    suspend fun placeOrder(params: PlaceOrderParameters): PlaceOrderResultDomainModel
}
