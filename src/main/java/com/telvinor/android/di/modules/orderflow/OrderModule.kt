/*
 * Binds the order-flow repositories and data sources (placing orders, current orders, order-flow
 * timeout, reorder data, order details) to the interface or generic keys that consumers inject.
 * Remote sources are keyed by their request and result types: WsRequestDataSource for place-order
 * and CoroutineDataSource for order details. Callers must therefore name both type arguments
 * exactly. Only the reorder memory source is @Singleton; every other binding is @Reusable.
 */
package com.telvinor.android.di.modules.orderflow

import com.telvinor.android.repositories.generic.CachingRepository
import com.telvinor.android.repositories.generic.ValueDataSource
import com.telvinor.android.repositories.generic.ValueMemoryDataSource
import com.telvinor.android.repositories.idealbanks.IdealBanksDataModel
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository
import com.telvinor.android.repositories.idealbanks.IdealBanksRequestParameters
import com.telvinor.android.repositories.order.CurrentOrdersRepository
import com.telvinor.android.repositories.order.CurrentOrdersRepositoryImpl
import com.telvinor.android.repositories.order.datasource.OrdersLocalDataSource
import com.telvinor.android.repositories.order.datasource.OrdersLocalDataSourceImpl
import com.telvinor.android.repositories.orderdetails.datasource.OrderDetailsRemoteDataSource
import com.telvinor.android.repositories.orderdetails.datasource.OrderDetailsRequestParameters
import com.telvinor.android.repositories.orderdetails.model.OrderDetails
import com.telvinor.android.repositories.orderflowtimeout.OrderFlowTimeoutDataSource
import com.telvinor.android.repositories.orderflowtimeout.repository.OrderFlowTimeoutRepository
import com.telvinor.android.repositories.orderflowtimeout.repository.OrderFlowTimeoutRepositoryImpl
import com.telvinor.android.repositories.placeorder.data.OrderDataModel
import com.telvinor.android.repositories.placeorder.datasource.PlaceOrderRemoteDataSource
import com.telvinor.android.repositories.placeorder.datasource.PlaceOrderRequestParameters
import com.telvinor.android.repositories.placeorder.repository.PlaceOrderRepositoryImpl
import com.telvinor.android.repositories.reorder.ReorderDataRepositoryImpl
import com.telvinor.android.repositories.reorder.datasource.ReorderDataMemoryDataSource
import com.telvinor.android.repositories.reorder.model.ReorderData
import com.telvinor.android.repositories.reorder.repository.ReorderDataRepository
import com.telvinor.android.repositories.service.CoroutineDataSource
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repository.placeorder.PlaceOrderRepository
import dagger.Binds
import dagger.Module
import dagger.Reusable
import javax.inject.Singleton

@Module
internal abstract class OrderModule {

    /**
     * PlaceOrderRepository is imported from com.telvinor.android.repository, not from the
     * repositories package that holds its implementation.
     */
    @Reusable
    @Binds
    abstract fun bindPlaceOrderRepository(placeOrderRepository: PlaceOrderRepositoryImpl): PlaceOrderRepository

    /**
     * Keyed as WsRequestDataSource<PlaceOrderRequestParameters, OrderDataModel>, so place-order
     * requests go through the same remote interface type as the other web-service sources.
     */
    @Reusable
    @Binds
    abstract fun bindPlaceOrderRemoteDataSource(
        datasource: PlaceOrderRemoteDataSource
    ): WsRequestDataSource<PlaceOrderRequestParameters, OrderDataModel>

    @Reusable
    @Binds
    abstract fun bindCurrentOrdersRepository(currentOrdersRepositoryImpl: CurrentOrdersRepositoryImpl): CurrentOrdersRepository

    @Reusable
    @Binds
    abstract fun bindCurrentOrdersLocalDataSource(currentOrdersLocalDataSource: OrdersLocalDataSourceImpl): OrdersLocalDataSource

    @Reusable
    @Binds
    abstract fun bindOrderFlowTimeoutRepository(orderFlowTimeoutRepository: OrderFlowTimeoutRepositoryImpl): OrderFlowTimeoutRepository

    /**
     * Exposed only as ValueDataSource<Long>, so injection sites see a plain Long value source and
     * not the timeout class; a second Long value source bound in the same component would collide
     * with this key.
     */
    @Reusable
    @Binds
    abstract fun bindOrderFlowTimeoutDataSource(orderFlowTimeoutDataSource: OrderFlowTimeoutDataSource): ValueDataSource<Long>

    @Reusable
    @Binds
    abstract fun bindReorderDataRepository(repository: ReorderDataRepositoryImpl): ReorderDataRepository

    @Singleton
    @Binds
    abstract fun bindReorderDataMemoryDataSource(
        dataSource: ReorderDataMemoryDataSource
    ): ValueMemoryDataSource<ReorderData>

    /**
     * Order details use CoroutineDataSource rather than WsRequestDataSource, so callers must
     * inject that interface keyed by OrderDetailsRequestParameters and OrderDetails.
     */
    @Reusable
    @Binds
    abstract fun bindOrderDetailRemoteDataSource(
        orderDetailsRemoteDataSource: OrderDetailsRemoteDataSource
    ): CoroutineDataSource<OrderDetailsRequestParameters, OrderDetails>
}
