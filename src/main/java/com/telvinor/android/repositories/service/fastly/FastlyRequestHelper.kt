package com.telvinor.android.repositories.service.fastly

import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.repositories.restaurant.datasources.RestaurantResponse
import com.telvinor.android.repositories.shared.request.RequestHelper
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * The request helper of the calls whose answers the CDN in front of the web service may keep
 * (a restaurant's details).
 */
class FastlyRequestHelper @Inject constructor(
    configuration: TakeawayConfiguration
) : RequestHelper(configuration) {

    fun getRetrofitRestaurant(restaurantId: String, language: String): Retrofit = buildRetrofit(
        "restaurant", RestaurantResponse::class.java,
        "restaurantId" to restaurantId,
        "language" to language
    )
}
