/*
 * Holds a restaurant's discounts, bag fee and sizes by id, and filters the discounts to a
 * checkout's weekday and order mode.
 */
package com.telvinor.android.repositories.menu.model

import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.repositories.menu.model.discounts.DiscountAbstract
import com.telvinor.android.repositories.menu.model.products.PlasticBag
import com.telvinor.android.repositories.menu.model.products.ProductSize
import java.util.Calendar

/**
 * The filter keeps a discount when its weekday is ALL_WEEK (-1) or equals Calendar.DAY_OF_WEEK,
 * for example 3 for a Tuesday checkout, and when its order mode applies to the given one.
 */
class Menu(
    private val discounts: List<DiscountAbstract>,
    val plasticBag: PlasticBag?,
    val productSizes: Map<String, ProductSize> = emptyMap()
) {
    /** The discounts that apply on [checkoutTime]'s weekday in [orderMode]. */
    fun getDiscounts(checkoutTime: Calendar, orderMode: OrderMode): List<DiscountAbstract> = discounts.filter {
        (it.weekday == DiscountAbstract.ALL_WEEK || it.weekday == checkoutTime.get(Calendar.DAY_OF_WEEK)) &&
            it.orderMode.appliesTo(orderMode)
    }
}
