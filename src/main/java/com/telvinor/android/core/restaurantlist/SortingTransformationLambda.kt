/*
 * Sorts a restaurant list by the chosen sorting value and rebuilds it as a RestaurantList, marking
 * entries as best match according to that value.
 */
package com.telvinor.android.core.restaurantlist

import com.telvinor.android.repositories.enums.SortingValue
import com.telvinor.android.repositories.restaurant.model.RestaurantList
import com.telvinor.android.repositories.restaurant.model.toRestaurantList

internal object SortingTransformationLambda : Function2<RestaurantList, SortingValue, RestaurantList> {

    override operator fun invoke(
        list: RestaurantList,
        sortingValue: SortingValue
    ): RestaurantList {
        // Delivery and pickup best-match sorts both count.
        val isBestMatchSorting =
            sortingValue == SortingValue.BEST_MATCH_DELIVERY ||
                sortingValue == SortingValue.BEST_MATCH_PICKUP

        // Every entry's isBestMatch is overwritten, so any other sort resets earlier true flags to
        // false.
        return list
            .sortedBy(sortingValue)
            .map { it.copy(isBestMatch = isBestMatchSorting) }
            .toRestaurantList()
    }
}
