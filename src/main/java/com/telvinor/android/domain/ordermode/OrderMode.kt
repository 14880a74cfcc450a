package com.telvinor.android.domain.ordermode

/**
 * How the customer gets the order.
 */
enum class OrderMode(val type: String) {
    DELIVERY("delivery"), PICKUP("pickup"), DINE_IN("dinein"), DELIVERY_AND_PICKUP("deliveryandpickup");

    /** Whether something offered for this mode (a price, a discount) applies to [orderMode]. */
    fun appliesTo(orderMode: OrderMode) = this == orderMode || this == DELIVERY_AND_PICKUP
}
