/*
 * Builds the restaurants half of a search page: the page number, the restaurant page count, the
 * restaurant total, and each restaurant mapped in order. The dish counts and dishes of the same
 * page are left out and are handled by the dishes page mapper.
 */
package com.telvinor.android.data.search.mapper

import com.telvinor.android.data.search.model.SearchPageDataModel
import com.telvinor.android.domain.search.models.SearchRestaurantsPageDomainModel
import javax.inject.Inject

/**
 * Holds a single restaurant mapper, which is reused for every restaurant on every page this mapper
 * converts.
 */
class SearchRestaurantsPageDataMapper @Inject constructor(
    private val searchRestaurantDataMapper: SearchRestaurantDataMapper
) {

    fun mapToDomain(page: SearchPageDataModel): SearchRestaurantsPageDomainModel =
        SearchRestaurantsPageDomainModel(
            page = page.page,
            totalPages = page.totalPagesRestaurants,
            totalRestaurants = page.totalRestaurants,
            restaurants = page.restaurants.map { searchRestaurantDataMapper.mapToDomain(it) }
        )
}
