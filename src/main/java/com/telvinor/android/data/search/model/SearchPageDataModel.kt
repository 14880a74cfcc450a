/*
 * Holds one search result page with restaurants, dishes and their totals; createdAt is set when
 * the object is built, which lets a cache judge its age.
 */
package com.telvinor.android.data.search.model

data class SearchPageDataModel(
    val page: Int,
    val totalPagesRestaurants: Int,
    val totalPagesDishes: Int,
    val totalRestaurants: Int,
    val totalDishes: Int,
    val restaurants: List<SearchRestaurantDataModel>,
    val dishes: List<DishDataModel>,
    val createdAt: Long = System.currentTimeMillis()
)
