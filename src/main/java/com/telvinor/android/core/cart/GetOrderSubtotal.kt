/*
 * Computes the basket subtotal for one restaurant by gathering every input that
 * BasketTools.calculateOrderSubtotal needs from the injected repositories. The steps run in
 * sequence inside one suspend call. A missing country, selected location, restaurant or menu ends
 * the call early with a Result.Error, while the basket, language, order mode and server time are
 * taken as returned.
 */
package com.telvinor.android.core.cart

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.util.Result

import java.math.BigDecimal

import javax.inject.Inject

class GetOrderSubtotal @Inject constructor(
    private val countryRepository: CountryRepository,
    private val serverTimeRepository: ServerTimeRepository,
    private val languageRepository: LanguageRepository,
    private val selectedLocationRepository: SelectedLocationRepository,
    private val restaurantRepository: RestaurantRepository,
    private val basketRepository: BasketRepository,
    private val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepository,
    private val menuRepository: MenuRepository
) : ResultUseCase<GetOrderSubtotal.Parameters, BigDecimal>() {

    override suspend fun execute(params: Parameters): Result<BigDecimal> {
        // The country is loaded first because the server time lookup further down needs it.
        val country = countryRepository.getCountry() ?: return Result.Error("Error loading country")

        // The basket is fetched before the location check, so a missing location still returns an
        // error after this call has run.
        val basket = basketRepository.getBasket(params.restaurantId)
        val selectedLocation = selectedLocationRepository.getSelectedLocation()
            ?: return Result.Error("No location is selected")

        val language = languageRepository.getCurrentLanguage()

        // Restaurant data is requested in the current language with an ALWAYS cache policy.
        val restaurantResponse = restaurantRepository.get(
            RestaurantParameters(params.restaurantId, language),
            CachePolicy(CachePolicy.Type.ALWAYS)
        )

        val restaurant = restaurantResponse.successBody?.restaurant ?: return Result.Error("Error loading restaurant")

        val orderMode = orderModeAndOrderFlowRepository.getOrderMode()

        val menuResponse = menuRepository.get(
            MenuParameters(params.restaurantId, language),
            true
        )

        val menu = menuResponse.successBody?.menu ?: return Result.Error("Error loading menu")

        // Server time, not device time, decides which discounts are active.
        val serverTimeCalendar = serverTimeRepository.getServerTime(country)

        // Delivery details depend on the selected location, so the same basket can give a
        // different subtotal at another address.
        val deliveryDetails = restaurant.getDeliveryDetails(selectedLocation)

        // Discounts are narrowed to those matching the server time and the current order mode
        // before they are passed in, along with the menu's plastic bag.
        val subTotal = BasketTools.calculateOrderSubtotal(
            basket,
            orderMode,
            deliveryDetails,
            menu.getDiscounts(serverTimeCalendar, orderMode),
            menu.plasticBag
        )

        return Result.Success(subTotal)
    }

    /**
     * The restaurant id is used for the basket, restaurant and menu lookups.
     */
    data class Parameters(val restaurantId: String)
}
