/*
 * Makes sure a selected cash composition still covers the order total, and switches to
 * exact-amount cash when it does not. The use case reads the selected payment method, then the
 * restaurant's selected cash option. Only for a composition does it compute the order total, from
 * country, basket, location, language, restaurant, order mode, menu and server time. A total that
 * cannot be computed is reported as an error; every other path returns Completed.
 */
package com.telvinor.android.core.payment

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.core.cart.BasketTools
import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.cashoption.CashCompositionRepository
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.config.language.LanguageRepository
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.ordermode.OrderModeAndOrderFlowRepositoryImpl
import com.telvinor.android.repositories.payment.PaymentRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.util.CompletableResult
import java.math.BigDecimal
import javax.inject.Inject

class ValidateCashComposition @Inject constructor(
    private val cashCompositionRepository: CashCompositionRepository,
    private val configRepository: ConfigRepository,
    private val serverTimeRepository: ServerTimeRepository,
    private val languageRepository: LanguageRepository,
    private val selectedLocationRepository: SelectedLocationRepository,
    private val selectedRestaurantRepository: RestaurantRepository,
    private val basketRepository: BasketRepository,
    private val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepositoryImpl,
    private val menuRepository: MenuRepository,
    private val paymentRepository: PaymentRepository,
) : CompletableUseCase<ValidateCashComposition.Parameters>() {

    override suspend fun execute(params: Parameters): CompletableResult {
        val paymentMethodId = paymentRepository.getSelectedPaymentMethodId()
        // Only id 0 goes on to the check; null and any other id return Completed without touching
        // the cash option.
        if (paymentMethodId == null || paymentMethodId != 0) {
            // Validate matters only when cash is selected
            return CompletableResult.Completed
        }

        // The safe cast gives null for any option other than Composition, such as ExactAmount, so
        // those are left as they are.
        val composition = cashCompositionRepository.getSelectedCashOption(params.restaurantId) as? CashPaymentOption.Composition
            ?: // Not a composition
            return CompletableResult.Completed

        val totalPrice = getOrderTotal(params.restaurantId)
            ?: return CompletableResult.Error(Throwable("unable to calculate order total"))

        // The comparison is strict and BigDecimal ordering ignores scale, so a composition of 20
        // against a total of 20.00 counts as equal and is kept.
        if (composition.compositionTotal < totalPrice) {
            // The downgrade still returns Completed, so the caller gets no signal that the
            // selection changed.
            cashCompositionRepository.setSelectedCashOption(params.restaurantId, CashPaymentOption.ExactAmount)
        }

        return CompletableResult.Completed
    }

    /**
     * Returns null when the country, selected location, restaurant body or menu body is missing;
     * basket and language are not null-checked here.
     */
    private suspend fun getOrderTotal(restaurantId: String): BigDecimal? {
        val country = configRepository.country ?: return null
        val basket = basketRepository.getBasket(restaurantId)

        val selectedLocation = selectedLocationRepository.selectedLocation ?: return null
        val currentLanguage = languageRepository.currentLanguage

        val parameters = RestaurantParameters(restaurantId, currentLanguage)
        val response = selectedRestaurantRepository.get(parameters, CachePolicy(CachePolicy.Type.ALWAYS))
        val restaurant = response.successBody?.restaurant ?: return null

        val orderType = orderModeAndOrderFlowRepository.getOrderMode()

        val menuParameters = MenuParameters(restaurantId, currentLanguage)
        val menu = menuRepository.get(menuParameters, true).successBody?.menu ?: return null

        val serverTime = serverTimeRepository.getServerTime(country)
        val deliveryDetails = restaurant.getDeliveryDetails(selectedLocation)

        // The total is the basket subtotal after menu discounts for this order type at server
        // time, plus the menu's plastic bag.
        return BasketTools.calculateOrderSubtotal(
            basket,
            orderType,
            deliveryDetails,
            menu.getDiscounts(serverTime, orderType),
            menu.plasticBag,
        )
    }

    /**
     * The same restaurantId keys the cash option and every restaurant, basket and menu lookup.
     */
    data class Parameters(val restaurantId: String)
}
