/*
 * Computes the total price of the current order at one restaurant as a `BigDecimal` wrapped in
 * `Result`. `execute` gathers the country, basket, selected location, language, restaurant, order
 * mode, menu and server time. It first builds a subtotal from the basket, the delivery details and
 * the menu discounts. It then combines that subtotal with the basket and the payment into the
 * final total. Whenever a required piece is missing, it returns a `Result.Error` with a short
 * message instead of a total.
 */
package com.telvinor.android.core.cart

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.core.payment.PaymentResultUseCase
import com.telvinor.android.core.payment.mappers.IdealBanksMapper
import com.telvinor.android.core.payment.mappers.PaymentMapper
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.cashoption.CashCompositionRepository
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.payment.PaymentRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.repositories.userinfo.UserInfoRepository
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.usecase.checkout.voucher.VoucherMapper
import com.telvinor.android.util.Result

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Each dependency overrides a member declared by `PaymentResultUseCase`, so the base type works
 * with the same instances that this class injects.
 */
class GetOrderTotal @Inject constructor(
    override val countryRepository: CountryRepository,
    override val basketRepository: BasketRepository,
    override val restaurantRepository: RestaurantRepository,
    override val selectedLocationRepository: SelectedLocationRepository,
    override val languageRepository: LanguageRepository,
    override val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepository,
    override val menuRepository: MenuRepository,
    override val serverTimeRepository: ServerTimeRepository,
    override val paymentRepository: PaymentRepository,
    override val idealBanksRepository: IdealBanksRepository,
    override val cashCompositionRepository: CashCompositionRepository,
    override val takeawayPayRepository: TakeawayPayRepository,
    override val userRepository: UserRepository,
    override val userInfoRepository: UserInfoRepository,
    override val voucherRepository: VoucherRepository,
    override val paymentMapper: PaymentMapper,
    override val idealBanksMapper: IdealBanksMapper,
    override val voucherMapper: VoucherMapper
) : PaymentResultUseCase<GetOrderTotal.Parameters, BigDecimal>() {

    /**
     * The one restaurant id keys the basket, restaurant, menu and payment lookups alike.
     */
    data class Parameters(
        val restaurantId: String
    )

    @Suppress("LongMethod", "ReturnCount")
    override suspend fun execute(params: Parameters): Result<BigDecimal> {
        /**
         * A missing country or location ends the call before the restaurant or menu is requested,
         * which saves those loads.
         */
        val country = countryRepository.getCountry() ?: return Result.Error("no country")
        /**
         * The basket is used as returned, with no null or emptiness check here.
         */
        val basket = basketRepository.getBasket(params.restaurantId)
        val location = selectedLocationRepository.getSelectedLocation() ?: return Result.Error("no location selected")
        val language = languageRepository.getCurrentLanguage()
        val restaurantParameters = RestaurantParameters(params.restaurantId, language)
        /**
         * A failed load (null `successBody`) and a body with no restaurant both end in the same
         * error message.
         */
        val restaurant = restaurantRepository.get(restaurantParameters, CachePolicy(CachePolicy.Type.ALWAYS))
            .successBody?.restaurant ?: return Result.Error("error loading restaurant")
        val mode = orderModeAndOrderFlowRepository.getOrderMode()

        val menuParameters = MenuParameters(params.restaurantId, language)
        /**
         * A failed or empty menu load returns an error, so no subtotal is ever computed without
         * menu discounts.
         */
        val menu = menuRepository.get(menuParameters, true)
            .successBody?.menu ?: return Result.Error("error loading menu")
        /**
         * The discounts below are selected against this server time and the current order mode,
         * not the device clock.
         */
        val serverTime = serverTimeRepository.getServerTime(country)

        /**
         * Delivery details depend on the selected location, so the subtotal can change when the
         * user picks another address.
         */
        val deliveryDetails = restaurant.getDeliveryDetails(location)

        val orderSubtotal = BasketTools.calculateOrderSubtotal(
            basket,
            mode,
            deliveryDetails,
            menu.getDiscounts(serverTime, mode),
            menu.plasticBag
        )

        /**
         * Only `IllegalStateException` becomes a `Result.Error` carrying its message; any other
         * exception from `getPayment` propagates to the caller.
         */
        val payment = try {
            getPayment(params.restaurantId)
        } catch (e: IllegalStateException) {
            return Result.Error("Error getting payment: ${e.message}")
        }

        /**
         * The subtotal is computed first because the total is derived from it, together with the
         * basket and the chosen payment.
         */
        val orderTotal = BasketTools.calculateOrderTotal(
            orderSubtotal,
            basket,
            payment
        )

        return Result.Success(orderTotal)
    }
}
