/*
 * Builds the list of payment methods that a restaurant offers and that are supported in the
 * current order mode. It looks the restaurant up in the current language and converts its raw
 * methods with BasketProductsConverter. It keeps only the methods whose id parses to an integer
 * that isPaymentMethodSupported accepts for the order mode. A missing body, a missing list or an
 * empty list each yields an Error carrying the response's request error and emergency message.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.core.cart.BasketProductsConverter
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.paymentmethod.PaymentMethod
import com.telvinor.android.domain.paymentmethod.isPaymentMethodSupported
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.util.Result
import javax.inject.Inject

class GetPaymentMethods @Inject constructor(
    private val restaurantRepository: RestaurantRepository,
    private val languageRepository: LanguageRepository,
    private val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepository
) : ResultUseCase<GetPaymentMethods.Parameters, List<PaymentMethod>>() {

    data class Parameters(val restaurantId: String)

    override suspend fun execute(params: Parameters): Result<List<PaymentMethod>> {
        val locale = languageRepository.currentLanguage
        val restaurant = restaurantRepository.get(
            RestaurantParameters(
                restaurantId = params.restaurantId,
                language = locale
            )
        )
        val orderMode = orderModeAndOrderFlowRepository.getOrderMode()
        /**
         * The safe-call chain is null whenever successBody or restaurant is null, so passing this
         * check makes the non-null assertions on the next line hold.
         */
        return if (restaurant.successBody != null && restaurant.successBody?.restaurant?.paymentMethods != null) {
            val paymentMethods = restaurant.successBody!!.restaurant!!.paymentMethods!!
            if (paymentMethods.isNotEmpty()) {
                val result = BasketProductsConverter.convertPaymentMethods(paymentMethods).filter {
                    // An id that is null or not numeric, such as "abc", fails toIntOrNull and the
                    // method is dropped, while an id like "5" is kept only if it is supported for
                    // the order mode.
                    it.id?.toIntOrNull()?.let { paymentId ->
                        isPaymentMethodSupported(paymentId, orderMode)
                    } ?: false
                }
                // A list that is non-empty but entirely filtered out still gives Success, with an
                // empty list.
                Result.Success(result)
            } else {
                // An empty list counts as a failure even if the request had no error, so the
                // message and the error may both be null here.
                Result.Error(
                    restaurant.requestError?.message,
                    restaurant.requestError,
                    restaurant.emergencyMessage
                )
            }
        } else {
            Result.Error(
                restaurant.requestError?.message,
                restaurant.requestError,
                restaurant.emergencyMessage
            )
        }
    }
}
