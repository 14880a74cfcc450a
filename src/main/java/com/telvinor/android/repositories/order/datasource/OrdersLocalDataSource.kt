/*
 * Declares the order store as a key-value source from order number to Order, backed by
 * KeyValueMemoryDataSource.
 */
package com.telvinor.android.repositories.order.datasource

import com.telvinor.android.domain.placeorder.Order
import com.telvinor.android.repositories.generic.KeyValueDataSource
import com.telvinor.android.repositories.generic.KeyValueMemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

/** The placed orders by order number. */
interface OrdersLocalDataSource : KeyValueDataSource<String, Order>

/**
 * Singleton, so every repository that injects it sees the same stored orders.
 */
@Singleton
class OrdersLocalDataSourceImpl @Inject constructor() : KeyValueMemoryDataSource<String, Order>(), OrdersLocalDataSource
