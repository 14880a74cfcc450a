package com.telvinor.android.domain.orderdetails

/** The screen that opened the order details: checkout, the order history or a notification. */
enum class OrderDetailsReferralScreen {
    CHECKOUT, ORDER_HISTORY, NOTIFICATION
}
