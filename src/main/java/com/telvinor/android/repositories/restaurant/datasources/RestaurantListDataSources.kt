package com.telvinor.android.repositories.restaurant.datasources

import com.telvinor.android.repositories.restaurant.RestaurantListParameters
import com.telvinor.android.repositories.restaurant.model.RestaurantList
import com.telvinor.android.repositories.restaurant.model.fallback.restaurantlist.RestaurantListItemLegacyConverter
import com.telvinor.android.repositories.restaurant.model.fallback.restaurantlist.RestaurantListResponse
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.shared.request.RequestHelper
import java.util.concurrent.ConcurrentHashMap

/** The restaurant list from the legacy web service, its entries converted for the app. */
class RestaurantListRemoteDataSource(
    private val requestHelper: RequestHelper,
    private val converter: RestaurantListItemLegacyConverter
) : WsRequestDataSource<RestaurantListParameters, RestaurantListResponse> {

    override suspend fun request(params: RestaurantListParameters): RequestResponse<RestaurantListResponse> =
        requestResult(requestHelper.getRetrofitRestaurantList(params).create(ApiRequestManager::class.java))

    /** The list, or null when the service refused or could not be reached. */
    suspend fun getRestaurantList(params: RestaurantListParameters): RestaurantList? = request(params)
        .let { response -> response.successBody?.takeIf { response.requestError == null } }
        ?.let { converter.convert(it, params.language) }
}

/** The lists fetched in this run, per request. */
class RestaurantListLocalDataSource {
    val lists = ConcurrentHashMap<RestaurantListParameters, RestaurantList>()
}

class MenuHeaderUrlLocalDataSource
