package com.telvinor.android.analytics

/**
 * An event's parameters by name. Null values are left out of what is sent.
 */
data class AnalyticsParams(
    val params: Map<String, Any?> = emptyMap()
)
