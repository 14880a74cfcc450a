package com.telvinor.android.analytics

/** The checkout's version, sent with its events. */
enum class AnalyticsCheckoutType(val value: String) {
    V2("v2")
}

/** The order details' version, sent with its events. */
enum class AnalyticsOrderDetailsType(val value: String) {
    V2("v2")
}

/** The checkout cards whose expansion is tracked. */
enum class AnalyticsCheckoutCardName(val value: String) {
    PAYMENT("payment"), VOUCHER("voucher"), TAKEAWAY_PAY("takeaway_pay")
}

/** A payment method as the analytics events name it. */
data class AnalyticsPaymentMethod(val value: String)

/** How an online payment ended, when it did not succeed. */
enum class AnalyticsPaymentStatus(val value: String) {
    EXPIRED("expired"), INSUFFICIENT_BALANCE("insufficient_balance"), CANCELLED("cancelled"), FAILED("failed")
}
