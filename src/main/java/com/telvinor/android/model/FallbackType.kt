package com.telvinor.android.model

/** How a location was worked out when the selected one could not be used, as analytics names it. */
enum class FallbackType(val value: String) {
    GEOCODING("geocoding")
}

/** Why the selected location's coordinates were not used. */
enum class FallbackReason(val value: String) {
    NO_COORDINATES("no_coordinates"),
    CUSTOMER_CHANGED_ADDRESS("customer_changed_address")
}
