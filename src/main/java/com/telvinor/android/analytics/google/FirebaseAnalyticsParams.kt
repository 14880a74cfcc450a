package com.telvinor.android.analytics.google

/**
 * Parameters in the value types that Firebase Analytics takes: String, Long and Double.
 */
data class FirebaseAnalyticsParams(
    val params: Map<String, Any>
)
