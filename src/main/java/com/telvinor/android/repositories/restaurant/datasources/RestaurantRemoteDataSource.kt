/*
 * Fetches one restaurant's details. RestaurantRemoteDataSource takes a RestaurantParameters and
 * builds the "restaurant" call through the CDN-facing request helper, sending the restaurant id
 * and the language's iso code. requestResult then awaits the call and wraps the answer.
 */
package com.telvinor.android.repositories.restaurant.datasources

import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.repositories.restaurant.model.Restaurant
import com.telvinor.android.repositories.service.IRequestParameters
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.fastly.FastlyRequestHelper
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.shared.request.result.RequestResult

data class RestaurantParameters(val restaurantId: String, val language: Language) : IRequestParameters

/**
 * When the service refuses the request, requestResult's cast yields a null successBody instead of
 * this object, so a non-null restaurant comes only with an accepted answer.
 */
class RestaurantResponse : RequestResult() {
    var restaurant: Restaurant? = null
}

class RestaurantRemoteDataSource(
    private val requestHelper: FastlyRequestHelper
) : WsRequestDataSource<RestaurantParameters, RestaurantResponse> {

    override suspend fun request(params: RestaurantParameters): RequestResponse<RestaurantResponse> =
        requestResult(requestHelper.getRetrofitRestaurant(params.restaurantId, params.language.iso).create(ApiRequestManager::class.java))
}
