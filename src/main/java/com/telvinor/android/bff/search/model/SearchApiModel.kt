/*
 * Data classes mirroring a search response: one page of matching restaurants and dishes, the
 * totals for each, and nested cuisine and delivery-time values.
 */
package com.telvinor.android.bff.search.model

import java.math.BigDecimal

data class SearchApiModel(
    val pagination: PaginationApiModel,
    val counts: CountsApiModel,
    val restaurants: List<SearchRestaurantApiModel>,
    val dishes: List<DishApiModel>
)

/**
 * A single page number, with a separate page total for each of the two lists, so the two totals
 * can differ.
 */
data class PaginationApiModel(
    val page: Int,
    val totalPagesRestaurants: Int,
    val totalPagesDishes: Int
)

data class CountsApiModel(
    val totalRestaurants: Int,
    val totalDishes: Int
)

data class SearchRestaurantApiModel(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val status: String,
    val cuisines: List<CuisineApiModel>,
    val eta: EtaApiModel?
)

/**
 * price is a BigDecimal, which keeps decimal amounts exact.
 */
data class DishApiModel(
    val id: String,
    val name: String,
    val description: String?,
    val price: BigDecimal,
    val restaurantId: String,
    val restaurantName: String,
    val status: String,
    val eta: EtaApiModel?
)

data class CuisineApiModel(
    val id: String,
    val name: String
)

data class EtaApiModel(
    val minMinutes: Int,
    val maxMinutes: Int
)
