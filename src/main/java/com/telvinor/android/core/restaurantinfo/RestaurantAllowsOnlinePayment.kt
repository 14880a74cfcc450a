/*
 * Loads a restaurant in the current language and reports its allowsOnlinePayment answer as a
 * Result.
 */
package com.telvinor.android.core.restaurantinfo

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.util.Result
import javax.inject.Inject

/** Whether the restaurant takes online payments (and so vouchers and allowances). */
class RestaurantAllowsOnlinePayment @Inject constructor(
    private val restaurantRepository: RestaurantRepository,
    private val languageRepository: LanguageRepository
) : ResultUseCase<RestaurantAllowsOnlinePayment.Parameters, Boolean>() {

    data class Parameters(val restaurantId: String)

    override suspend fun execute(params: Parameters): Result<Boolean> {
        /**
         * The request parameters hold the current language along with the restaurant id.
         */
        val response = restaurantRepository.get(
            RestaurantParameters(params.restaurantId, languageRepository.currentLanguage),
            CachePolicy(CachePolicy.Type.ALWAYS)
        )
        /**
         * A response without a success body, or with a body that has no restaurant, becomes an
         * error carrying the request error.
         */
        val restaurant = response.successBody?.restaurant ?: return Result.Error("Error loading restaurant", response.requestError)
        return Result.Success(restaurant.allowsOnlinePayment())
    }
}
