package com.telvinor.android.analytics

/** A screen as the analytics events name it. */
enum class AnalyticsScreenName(val value: String) {
    CHECKOUT("checkout")
}
