/*
 * Wraps the basket that BasketRepository returns for a restaurant id in Result.Success; this use
 * case produces no Error of its own.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.deprecateddata.Basket
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.util.Result
import javax.inject.Inject

class GetBasket @Inject constructor(
    private val basketRepository: BasketRepository
) : ResultUseCase<GetBasket.Parameters, Basket>() {

    data class Parameters(val restaurantId: String)

    override suspend fun execute(params: Parameters): Result<Basket> = Result.Success(basketRepository.getBasket(params.restaurantId))
}
