/*
 * Builds the list of cash amounts a customer may hand over for the current basket. It loads the
 * country, basket, selected location, restaurant and menu, and stops with an error if a required
 * one is missing. It then computes the order subtotal and derives candidate amounts from a
 * country-dependent set of denominations. The result always starts with the exact-amount option,
 * followed by the amounts in ascending order.
 */
package com.telvinor.android.core.payment

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.core.cart.BasketTools
import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.config.language.LanguageRepository
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.ordermode.OrderModeAndOrderFlowRepositoryImpl
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.util.Result
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Case to get the cash payment options. This includes all the banknotes and the option to pay with
 * no change.
 */
class GetCashPaymentOptions @Inject constructor(
    private val configRepository: ConfigRepository,
    private val serverTimeRepository: ServerTimeRepository,
    private val languageRepository: LanguageRepository,
    private val selectedLocationRepository: SelectedLocationRepository,
    private val selectedRestaurantRepository: RestaurantRepository,
    private val basketRepository: BasketRepository,
    private val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepositoryImpl,
    private val menuRepository: MenuRepository
) : ResultUseCase<GetCashPaymentOptions.Parameters, List<CashPaymentOption>>() {

    override suspend fun execute(params: Parameters): Result<List<CashPaymentOption>> {
        // Country, location, restaurant and menu are each required. A missing one ends the call
        // with a Result.Error before any amount is computed.
        val country = configRepository.country ?: return Result.Error("Error loading country")
        val basket = basketRepository.getBasket(params.restaurantId)

        val selectedLocation = selectedLocationRepository.selectedLocation
            ?: return Result.Error("No location is selected")
        val currentLanguage = languageRepository.currentLanguage

        val restaurantResult = selectedRestaurantRepository.get(
            RestaurantParameters(
                params.restaurantId,
                currentLanguage
            ),
            CachePolicy(CachePolicy.Type.ALWAYS)
        )

        val restaurant = restaurantResult.successBody?.restaurant
            ?: return Result.Error("Error loading restaurant")

        val orderMode = orderModeAndOrderFlowRepository.orderMode

        val menuResult = menuRepository.get(
            MenuParameters(
                params.restaurantId,
                currentLanguage
            ), true
        )

        val menu = menuResult.successBody?.menu
            ?: return Result.Error("Error loading menu")

        val serverTime = serverTimeRepository.getServerTime(country)
        val deliveryDetails = restaurant.getDeliveryDetails(location = selectedLocation)

        // The subtotal applies the menu discounts valid at the server time for the current order
        // mode, the delivery details for the selected location and the menu's plastic bag value.
        val basketTotal = BasketTools.calculateOrderSubtotal(
            basket,
            orderMode,
            deliveryDetails,
            menu.getDiscounts(serverTime, orderMode),
            menu.plasticBag
        )

        val options = mutableListOf<BigDecimal>()
        // Denominations are added from largest to smallest, and which ones appear depends on the
        // country match. 50, 10, 5 and 1 are always included, so the list is never empty.
        val singleOptions = mutableListOf<BigDecimal>()

        if (configRepository.countryMatches("184")) {
            singleOptions.add(BigDecimal.valueOf(500.0))
            singleOptions.add(BigDecimal.valueOf(200.0))
        }

        if (configRepository.countryMatches("6", "45", "184")) {
            singleOptions.add(BigDecimal.valueOf(100.0))
        }

        singleOptions.add(BigDecimal.valueOf(50.0))
        if (!configRepository.countryMatches("184")) {
            singleOptions.add(BigDecimal.valueOf(20.0))
        }

        singleOptions.add(BigDecimal.valueOf(10.0))
        singleOptions.add(BigDecimal.valueOf(5.0))
        if (!configRepository.countryMatches("184")) {
            singleOptions.add(BigDecimal.valueOf(2.0))
        }
        singleOptions.add(BigDecimal.valueOf(1.0))

        // Total rounded up to each denomination, plus the rounded-down part topped up with a smaller denomination
        for (divider in singleOptions) {
            // Example with total 37.40 and denominations 50, 20, 10, 5, 2, 1: rounding up gives
            // 50, 40, 40, 40, 38 and 38. With divider 5 the floor is 35, and topping up the 2.40
            // remainder with 2s gives 39, so the options end as 38, 39, 40 and 50.
            val basketAmount = basketTotal.divide(divider).setScale(0, BigDecimal.ROUND_CEILING).multiply(divider)
            // Duplicates are checked with compareTo because BigDecimal.equals also compares scale,
            // so 40.0 and 40 would otherwise both be kept.
            if (options.none { it.compareTo(basketAmount) == 0 }) {
                options.add(basketAmount)
            }
            val basketAmountToRoundDown = basketTotal.divide(divider).setScale(0, BigDecimal.ROUND_FLOOR).multiply(divider)
            for (secondDivider in singleOptions) {
                // Only denominations no larger than the current one top up the remainder.
                if (divider >= secondDivider) {
                    val additionalRoundedBasketAmount = basketTotal.subtract(basketAmountToRoundDown)
                        .divide(secondDivider).setScale(0, BigDecimal.ROUND_CEILING).multiply(secondDivider)
                        .add(basketAmountToRoundDown)
                    if (options.none { it.compareTo(additionalRoundedBasketAmount) == 0 }) {
                        options.add(additionalRoundedBasketAmount)
                    }
                }
            }
        }

        options.sort()

        val cashOptions = options.distinct().map {
            CashPaymentOption.Composition(it)
        }.toMutableList()

        // When the total is already a whole multiple of the smallest denomination, the first
        // option equals it (a total of 40.00 yields 40 first). That option is dropped because
        // ExactAmount already covers it. The list cannot be empty here, since each denomination
        // adds at least one amount.
        if (cashOptions[0].compositionTotal.compareTo(basketTotal) == 0) {
            cashOptions.removeFirst()
        }

        val allOptions = listOf(CashPaymentOption.ExactAmount, *cashOptions.toTypedArray())

        return Result.Success(allOptions)
    }

    data class Parameters(
        val restaurantId: String
    )
}
