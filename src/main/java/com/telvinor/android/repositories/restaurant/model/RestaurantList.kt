package com.telvinor.android.repositories.restaurant.model

import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.repositories.enums.OpeningStatus
import com.telvinor.android.repositories.enums.SortingValue
import java.math.BigDecimal

/** The restaurants of a location, in the order the service ranked them. */
class RestaurantList(items: List<RestaurantListItem>) : List<RestaurantListItem> by items {

    /** Best match keeps the service's ranking; the other orders put the best value first. */
    fun sortedBy(sortingValue: SortingValue): List<RestaurantListItem> = when (sortingValue) {
        SortingValue.BEST_MATCH_DELIVERY, SortingValue.BEST_MATCH_PICKUP -> toList()
        SortingValue.RATING -> sortedByDescending { it.rating }
        SortingValue.DISTANCE -> sortedBy { it.distance }
        SortingValue.MINIMUM_ORDER_VALUE -> sortedBy { it.minimumOrderCosts }
        SortingValue.DELIVERY_COSTS -> sortedBy { it.minimumDeliveryCosts }
        SortingValue.ESTIMATED_DELIVERY_TIME -> sortedBy { it.estimatedDeliveryTime }
        SortingValue.ALPHABETICAL -> sortedBy { it.name.lowercase() }
    }
}

fun List<RestaurantListItem>.toRestaurantList(): RestaurantList = RestaurantList(this)

/** A cuisine with its name per language. */
data class Cuisine(val id: String, val name: Map<Language, String>)

data class EtaRange(val min: Int, val max: Int)

data class RestaurantAddress(val street: String?, val houseNumber: String?, val city: String?)

/**
 * A restaurant of the list: [openingStatus] and [openingTime] ("HH:mm:ss", the preorder start)
 * per order mode; [distance] in kilometres, [dineInDistanceFromUserLocationMetres] in metres.
 */
data class RestaurantListItem(
    val id: String,
    val name: String,
    val logoImageUrl: String?,
    val headerImageUrl: String?,
    val cuisines: List<Cuisine>,
    val rating: Float,
    val ratingCount: Int,
    val estimatedDeliveryTime: Int,
    val estimatedDeliveryTimeRange: EtaRange?,
    val minimumDeliveryCosts: BigDecimal,
    val minimumDeliveryCostFrom: BigDecimal,
    val minimumOrderCosts: BigDecimal,
    val distance: Double,
    val dineInDistanceFromUserLocationMetres: Int,
    val address: RestaurantAddress,
    val openingStatus: Map<OrderMode, OpeningStatus>,
    val openingTime: Map<OrderMode, String>,
    val hasStampCards: Boolean,
    val isFavorite: Boolean,
    val isNew: Boolean,
    val isTip: Boolean,
    val isPromoted: Boolean,
    val isBestMatch: Boolean = false
) {
    fun getOpeningStatus(orderMode: OrderMode): OpeningStatus = openingStatus[orderMode] ?: OpeningStatus.CLOSED

    fun getOpeningTime(orderMode: OrderMode): String? = openingTime[orderMode]

    /** The names of the first [max] cuisines in [language], comma separated. */
    fun getSubCuisinesText(language: Language, max: Int): String =
        cuisines.take(max).mapNotNull { it.name[language] ?: it.name.values.firstOrNull() }.joinToString(", ")
}
