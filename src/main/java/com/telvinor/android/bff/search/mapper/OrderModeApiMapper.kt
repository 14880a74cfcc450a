/*
 * Turns an order mode into the search API's lowercase text, for example DINE_IN into "dine_in". A
 * new mode must be added here or the code will not compile.
 */
package com.telvinor.android.bff.search.mapper

import com.telvinor.android.data.ordermode.model.OrderModeDataModel
import javax.inject.Inject

class OrderModeApiMapper @Inject constructor() {

    fun mapToApi(orderMode: OrderModeDataModel): String = when (orderMode) {
        OrderModeDataModel.DELIVERY -> "delivery"
        OrderModeDataModel.PICKUP -> "pickup"
        OrderModeDataModel.DINE_IN -> "dine_in"
    }
}
