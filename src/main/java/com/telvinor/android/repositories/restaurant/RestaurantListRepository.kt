/*
 * Loads a delivery area's restaurant list. With the ALWAYS policy it reads the local store first,
 * and it saves every list fetched from remote. The parameters data class is the store key, so a
 * change in country, area, language or order mode fetches a separate list. A null from the remote
 * source is returned as it is and stores nothing.
 */
package com.telvinor.android.repositories.restaurant

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.repositories.restaurant.datasources.RestaurantListLocalDataSource
import com.telvinor.android.repositories.restaurant.datasources.RestaurantListRemoteDataSource
import com.telvinor.android.repositories.restaurant.model.RestaurantList
import com.telvinor.android.repositories.service.IRequestParameters
import javax.inject.Inject

/**
 * Data class equality makes it a map key: all four fields must match for a stored list to be
 * found.
 */
data class RestaurantListParameters(
    val country: Country,
    val deliveryAreaId: String,
    val language: Language,
    val orderMode: OrderMode
) : IRequestParameters

/** The restaurant list of a delivery area (bound by RestaurantModule). */
interface RestaurantListRepository {
    /** Null when the list could not be loaded. */
    suspend fun getRestaurantList(
        parameters: RestaurantListParameters,
        cachePolicy: CachePolicy = CachePolicy(CachePolicy.Type.ALWAYS)
    ): RestaurantList?
}

/** The list is kept once fetched (ALWAYS) or fetched again (any other policy). */
class RestaurantListRepositoryImpl @Inject constructor(
    private val remoteDataSource: RestaurantListRemoteDataSource,
    private val localDataSource: RestaurantListLocalDataSource
) : RestaurantListRepository {

    override suspend fun getRestaurantList(parameters: RestaurantListParameters, cachePolicy: CachePolicy): RestaurantList? {
        // Only ALWAYS reads the store. For example, a policy of any other type goes remote even
        // when a list is stored.
        if (cachePolicy.type == CachePolicy.Type.ALWAYS) localDataSource.lists[parameters]?.let { return it }
        // also stores only non-null lists, so a failed fetch leaves any earlier stored list in
        // place.
        return remoteDataSource.getRestaurantList(parameters)?.also { localDataSource.lists[parameters] = it }
    }
}
