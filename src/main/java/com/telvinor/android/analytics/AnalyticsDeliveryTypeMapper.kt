/*
 * Gives an order mode's type string as the delivery type for analytics.
 */
package com.telvinor.android.analytics

import com.telvinor.android.domain.ordermode.OrderMode
import javax.inject.Inject

class AnalyticsDeliveryTypeMapper @Inject constructor() {
    fun map(orderMode: OrderMode): String = orderMode.type
}
