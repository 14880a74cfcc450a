/*
 * Turns a nullable restaurant list into card models using the view model's language, country,
 * order mode, selected cuisine and feature flags, then posts those cards and switches the loading
 * state off.
 */
package com.telvinor.android.core.restaurantlist

import com.telvinor.android.domain.restaurantlist.model.Variation
import com.telvinor.android.repositories.restaurant.model.RestaurantList

internal suspend fun RestaurantListViewModel.publishRestaurantList(
    list: RestaurantList?,
) {
    // A null list posts null cards rather than an empty list.
    val restaurantListCards = list?.let {
        it.toCardList(
            country = country,
            language = language,
            orderMode = orderMode,
            selectedCuisine = selectedCuisine?.name?.get(language),
            showFreeDeliveryFrom = minimumDeliveryCostFromEnabled,
            showEtaRanges = etaRangeEnabled,
            stampCardVariation = when (stampCardDomainModel.variation) {
                // Any stamp card variation other than these three variants falls to Control.
                Variation.VARIANT_1 -> RestaurantListCard.Restaurant.StampCardVariation.Variation1
                Variation.VARIANT_2 -> RestaurantListCard.Restaurant.StampCardVariation.Variation2
                Variation.VARIANT_3 -> RestaurantListCard.Restaurant.StampCardVariation.Variation3
                else -> RestaurantListCard.Restaurant.StampCardVariation.Control
            }
        )
    }

    mediator(restaurantList).postValue(restaurantListCards)
    // Runs after the cards are posted, so loading ends once results go out.
    mutable(showLoadingState).postValue(false)
}
