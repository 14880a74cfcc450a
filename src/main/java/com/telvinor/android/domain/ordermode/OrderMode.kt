package com.telvinor.android.domain.ordermode

/**
 * How the customer gets the order.
 */
enum class OrderMode {
    DELIVERY,
    PICKUP,
    DINE_IN,
    DELIVERY_AND_PICKUP
}
