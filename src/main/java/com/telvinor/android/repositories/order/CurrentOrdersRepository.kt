/*
 * Keeps placed orders by order number in OrdersLocalDataSource; the repository only chooses the
 * key.
 */
package com.telvinor.android.repositories.order

import com.telvinor.android.domain.placeorder.Order
import com.telvinor.android.repositories.order.datasource.OrdersLocalDataSource
import javax.inject.Inject

/** The orders placed on this device, by order number. */
interface CurrentOrdersRepository {
    /**
     * The order is stored under order.orderNumber, so getOrder and removeOrder need that same
     * number.
     */
    fun saveOrder(order: Order)

    /**
     * Null when the data source holds nothing for the number.
     */
    fun getOrder(orderNumber: String): Order?

    fun removeOrder(orderNumber: String)
}

/**
 * Every call goes straight to the injected data source.
 */
class CurrentOrdersRepositoryImpl @Inject constructor(
    private val ordersLocalDataSource: OrdersLocalDataSource
) : CurrentOrdersRepository {

    override fun saveOrder(order: Order) = ordersLocalDataSource.set(order.orderNumber, order)

    override fun getOrder(orderNumber: String): Order? = ordersLocalDataSource.get(orderNumber)

    /**
     * Block body, unlike the expression bodies above.
     */
    override fun removeOrder(orderNumber: String) {
        ordersLocalDataSource.remove(orderNumber)
    }
}
