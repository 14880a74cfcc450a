/*
 * Describes paged search results. Each page gives its number, the total page count and the total
 * hit count, along with the restaurants or dishes on that page. Dishes name their restaurant by id
 * and name, and estimated times are minute ranges.
 */
package com.telvinor.android.domain.search.models

import java.math.BigDecimal

data class SearchRestaurantsPageDomainModel(
    val page: Int,
    val totalPages: Int,
    val totalRestaurants: Int,
    val restaurants: List<SearchRestaurantDomainModel>
)

data class DishesPageDomainModel(
    val page: Int,
    val totalPages: Int,
    val totalDishes: Int,
    val dishes: List<DishDomainModel>
)

data class SearchRestaurantDomainModel(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val cuisines: List<CuisineDomainModel>,
    val status: RestaurantStatusDomainModel,
    val eta: EtaDomainModel?
)

data class DishDomainModel(
    val id: String,
    val name: String,
    val description: String?,
    val price: BigDecimal,
    val restaurantId: String,
    val restaurantName: String,
    val status: DishStatusDomainModel,
    val eta: EtaDomainModel?
)

data class CuisineDomainModel(val id: String, val name: String)

/**
 * A range such as 20 to 35, with both bounds in minutes.
 */
data class EtaDomainModel(val minMinutes: Int, val maxMinutes: Int)

enum class RestaurantStatusDomainModel { OPEN, CLOSED, UNKNOWN }

enum class DishStatusDomainModel { AVAILABLE, SOLD_OUT, UNKNOWN }
