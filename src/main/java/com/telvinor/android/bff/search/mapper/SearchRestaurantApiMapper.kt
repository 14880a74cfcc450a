/*
 * Copies a search restaurant into the data model. Each cuisine is mapped through CuisineApiMapper
 * in list order, and the optional estimate through EtaApiMapper.
 */
package com.telvinor.android.bff.search.mapper

import com.telvinor.android.bff.search.model.SearchRestaurantApiModel
import com.telvinor.android.data.search.model.SearchRestaurantDataModel
import javax.inject.Inject

class SearchRestaurantApiMapper @Inject constructor(
    private val cuisineApiMapper: CuisineApiMapper,
    private val etaApiMapper: EtaApiMapper
) {

    /**
     * An empty cuisines list stays empty, and a missing estimate gives eta as null.
     */
    fun mapToData(restaurant: SearchRestaurantApiModel): SearchRestaurantDataModel =
        SearchRestaurantDataModel(
            id = restaurant.id,
            name = restaurant.name,
            logoUrl = restaurant.logoUrl,
            status = restaurant.status,
            cuisines = restaurant.cuisines.map { cuisineApiMapper.mapToData(it) },
            eta = etaApiMapper.mapToData(restaurant.eta)
        )
}
