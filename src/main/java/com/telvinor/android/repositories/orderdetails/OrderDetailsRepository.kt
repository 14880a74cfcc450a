/*
 * Serves order details through CachingRepository. It pairs the injected remote source with a new
 * KeyValueMemoryDataSource typed by the request parameters. The cache policy given to get is
 * passed on to fetch.
 */
package com.telvinor.android.repositories.orderdetails

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.repositories.generic.CachingRepository
import com.telvinor.android.repositories.generic.KeyValueMemoryDataSource
import com.telvinor.android.repositories.orderdetails.datasource.OrderDetailsRequestParameters
import com.telvinor.android.repositories.orderdetails.model.OrderDetails
import com.telvinor.android.repositories.service.CoroutineDataSource
import com.telvinor.android.repositories.service.RequestResponse
import javax.inject.Inject
import javax.inject.Singleton

/** The details of placed orders from the server, kept in memory by the cache policy. */
@Singleton
class OrderDetailsRepository @Inject constructor(
    remoteDataSource: CoroutineDataSource<OrderDetailsRequestParameters, OrderDetails>
) : CachingRepository<OrderDetailsRequestParameters, OrderDetails>(remoteDataSource, KeyValueMemoryDataSource()) {

    /**
     * fetch can return null; that case becomes a bare RequestResponse(-1), so callers always get a
     * response object.
     */
    suspend fun get(parameters: OrderDetailsRequestParameters, cachePolicy: CachePolicy): RequestResponse<OrderDetails> =
        fetch(parameters, cachePolicy) ?: RequestResponse(-1)
}
