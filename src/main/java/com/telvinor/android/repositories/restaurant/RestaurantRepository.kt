/*
 * Fetches a restaurant's details and keeps each successful answer in a ConcurrentHashMap keyed by
 * its parameters. With ALWAYS, a stored answer is returned with status 304 and no call is made.
 */
package com.telvinor.android.repositories.restaurant

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.restaurant.datasources.RestaurantRemoteDataSource
import com.telvinor.android.repositories.restaurant.datasources.RestaurantResponse
import com.telvinor.android.repositories.service.RequestResponse
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

interface RestaurantRepository {
    /**
     * Defaults to ALWAYS, so a plain get serves the stored answer when there is one.
     */
    suspend fun get(
        parameters: RestaurantParameters,
        cachePolicy: CachePolicy = CachePolicy(CachePolicy.Type.ALWAYS)
    ): RequestResponse<RestaurantResponse>
}

/** The restaurant's details, kept once fetched (ALWAYS) or fetched again (any other policy). */
@Singleton
class RestaurantRepositoryImpl @Inject constructor(
    private val remoteDataSource: RestaurantRemoteDataSource
) : RestaurantRepository {
    /**
     * ConcurrentHashMap lets concurrent get calls read and write without extra locking. It lives
     * as long as this singleton.
     */
    private val restaurants = ConcurrentHashMap<RestaurantParameters, RestaurantResponse>()

    override suspend fun get(parameters: RestaurantParameters, cachePolicy: CachePolicy): RequestResponse<RestaurantResponse> {
        // This code sets 304 itself to mark a stored answer; no request is sent.
        if (cachePolicy.type == CachePolicy.Type.ALWAYS) restaurants[parameters]?.let { return RequestResponse(304, it) }
        val response = remoteDataSource.request(parameters)
        // Only a success body is stored; an error leaves any earlier entry, which a later ALWAYS
        // call still returns.
        response.successBody?.let { restaurants[parameters] = it }
        // The remote response is returned whole, error included.
        return response
    }
}
