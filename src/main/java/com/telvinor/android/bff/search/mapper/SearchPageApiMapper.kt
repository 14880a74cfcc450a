/*
 * Converts the search API response into the data-layer page model. Pagination and count fields are
 * copied directly, and each restaurant and dish goes through its own mapper.
 */
package com.telvinor.android.bff.search.mapper

import com.telvinor.android.bff.search.model.SearchApiModel
import com.telvinor.android.data.search.model.SearchPageDataModel
import javax.inject.Inject

class SearchPageApiMapper @Inject constructor(
    private val searchRestaurantApiMapper: SearchRestaurantApiMapper,
    private val dishApiMapper: DishApiMapper
) {
    fun mapToData(param: SearchApiModel): SearchPageDataModel {
        // Lists map one-to-one in their original order, and an empty list from the API gives an
        // empty list here.
        return SearchPageDataModel(
            page = param.pagination.page,
            totalPagesRestaurants = param.pagination.totalPagesRestaurants,
            totalPagesDishes = param.pagination.totalPagesDishes,
            totalRestaurants = param.counts.totalRestaurants,
            totalDishes = param.counts.totalDishes,
            restaurants = param.restaurants.map { searchRestaurantApiMapper.mapToData(it) },
            dishes = param.dishes.map { dishApiMapper.mapToData(it) }
        )
    }
}
