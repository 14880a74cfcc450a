package com.telvinor.android.repositories.cart.model.cartitems

import com.telvinor.android.domain.ordermode.OrderMode
import java.math.BigDecimal
import java.util.Calendar

/** A product in the cart, with the size and side dishes chosen and the category it belongs to. */
class CartProduct(
    val name: String,
    val isAvailable: Boolean,
    val productSize: Size,
    val additions: List<Addition>?,
    val productGroup: ProductGroup
) {
    class Size(
        val id: String, val name: String, val orderMode: OrderMode,
        val deliveryPrice: BigDecimal, val pickupPrice: BigDecimal, val isExcludedFromMinCost: Boolean
    )

    class Addition(
        val id: String, val name: String,
        val deliveryPrice: BigDecimal, val pickupPrice: BigDecimal, val isExcludedFromMinCost: Boolean
    )

    class ProductGroup(val category: Category)

    class Category(val name: String, val availability: Availability)

    /** The times the category is served, per weekday (1 = Sunday), and the dates it is not. */
    class Availability(val deliveryTimes: Map<Int, List<TimeRange>>, val exceptionDeliveryTimes: List<String>)

    class TimeRange(val startTime: Calendar, val endTime: Calendar)
}
