package com.telvinor.android.repositories.enums

/** The orders a restaurant list can be sorted in; best match keeps the ranking the list came in. */
enum class SortingValue {
    BEST_MATCH_DELIVERY, BEST_MATCH_PICKUP, RATING, DISTANCE, MINIMUM_ORDER_VALUE, DELIVERY_COSTS,
    ESTIMATED_DELIVERY_TIME, ALPHABETICAL
}
