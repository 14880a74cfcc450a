/*
 * Turns a search result restaurant into its domain form. The id, name and nullable logo URL are
 * copied. Each cuisine is mapped in list order, so an empty list stays empty. The status text
 * falls back to UNKNOWN when it cannot be matched, and an ETA that is null stays null.
 */
package com.telvinor.android.data.search.mapper

import com.telvinor.android.data.search.model.SearchRestaurantDataModel
import com.telvinor.android.domain.search.models.SearchRestaurantDomainModel
import javax.inject.Inject

class SearchRestaurantDataMapper @Inject constructor(
    private val cuisineDataMapper: CuisineDataMapper,
    private val restaurantStatusDataMapper: RestaurantStatusDataMapper,
    private val etaDataMapper: EtaDataMapper
) {

    /**
     * Uses the same ETA mapper type as the dish mapper, so restaurants and dishes turn minute
     * ranges into the domain form identically.
     */
    fun mapToDomain(restaurant: SearchRestaurantDataModel): SearchRestaurantDomainModel =
        SearchRestaurantDomainModel(
            id = restaurant.id,
            name = restaurant.name,
            logoUrl = restaurant.logoUrl,
            cuisines = restaurant.cuisines.map { cuisineDataMapper.mapToDomain(it) },
            status = restaurantStatusDataMapper.mapToDomain(restaurant.status),
            eta = etaDataMapper.mapToDomain(restaurant.eta)
        )
}
