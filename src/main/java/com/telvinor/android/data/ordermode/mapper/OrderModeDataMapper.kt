/*
 * Converts a domain order mode to the data-layer enum, one case per value. The exhaustive when
 * stops compilation if a new domain mode is left unmapped.
 */
package com.telvinor.android.data.ordermode.mapper

import com.telvinor.android.data.ordermode.model.OrderModeDataModel
import com.telvinor.android.domain.ordermode.model.OrderModeDomainModel
import javax.inject.Inject

class OrderModeDataMapper @Inject constructor() {

    fun mapToData(orderMode: OrderModeDomainModel): OrderModeDataModel = when (orderMode) {
        OrderModeDomainModel.DELIVERY -> OrderModeDataModel.DELIVERY
        OrderModeDomainModel.PICKUP -> OrderModeDataModel.PICKUP
        OrderModeDomainModel.DINE_IN -> OrderModeDataModel.DINE_IN
    }
}
