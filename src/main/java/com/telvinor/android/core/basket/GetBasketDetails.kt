/*
 * Builds the basket details for one restaurant by gathering the country, payment, basket, order
 * mode, language, restaurant, menu, selected location and server time, then handing them to
 * BasketTools.calculateAll. Each lookup that can come back empty ends execution early with a
 * Result.Error carrying a short reason, so the calculation runs only when every input is present.
 * The country is fetched first because the server time lookup needs it, and the single language
 * value is shared by the restaurant and menu requests.
 */
package com.telvinor.android.core.basket

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.core.cart.BasketTools
import com.telvinor.android.core.payment.PaymentResultUseCase
import com.telvinor.android.core.payment.mappers.IdealBanksMapper
import com.telvinor.android.core.payment.mappers.PaymentMapper
import com.telvinor.android.deprecateddata.Basket
import com.telvinor.android.domain.basket.BasketDetailsDomainModel
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.cashoption.CashCompositionRepository
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.menu.model.Menu
import com.telvinor.android.repositories.payment.PaymentRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.restaurant.model.Restaurant
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.repositories.userinfo.UserInfoRepository
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.usecase.checkout.voucher.VoucherMapper
import com.telvinor.android.util.Result
import javax.inject.Inject

/**
 * Use case for getting basket details.
 */
class GetBasketDetails @Inject constructor(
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
) : PaymentResultUseCase<GetBasketDetails.Parameters, BasketDetailsDomainModel>() {

    /**
     * Gets basket details.
     */
    override suspend fun execute(parameters: Parameters): Result<BasketDetailsDomainModel> {
        // A missing country stops the use case before any other repository is queried, so the
        // later lookups never run.
        val country = countryRepository.getCountry() ?: return Result.Error("No country")
        // Only getPayment is guarded: its exception becomes a Result.Error with the exception
        // message, which may be null, while exceptions from the later repository calls propagate
        // to the caller.
        val payment = try {
            getPayment(parameters.restaurantId)
        } catch (e: Exception) {
            return Result.Error(e.message)
        }
        // The basket is looked up by the same restaurant id used for the payment, restaurant and
        // menu requests.
        val basket: Basket = basketRepository.getBasket(parameters.restaurantId)
        // The order mode is used twice: once to select the menu discounts and once in the final
        // calculation.
        val orderMode: OrderMode = orderModeAndOrderFlowRepository.getOrderMode()
        val language = languageRepository.getCurrentLanguage()
        val restaurantParameters = RestaurantParameters(parameters.restaurantId, language)
        // The restaurant request passes a CachePolicy of type ALWAYS; a response without a success
        // body or restaurant returns "No restaurant".
        val restaurantResponse =
            restaurantRepository.get(restaurantParameters, CachePolicy(CachePolicy.Type.ALWAYS))
        val restaurant: Restaurant = restaurantResponse.successBody?.restaurant
            ?: return Result.Error("No restaurant")
        val menuParameters = MenuParameters(parameters.restaurantId, language)
        // A response without a success body or menu returns "No menu", so discounts and plastic
        // bag always come from a present menu.
        val menuResponse = menuRepository.get(menuParameters, true)
        val menu: Menu =
            menuResponse.successBody?.menu ?: return Result.Error("No menu")
        // The selected location is required because the restaurant derives the delivery details
        // from it.
        val selectedLocation = selectedLocationRepository.getSelectedLocation()
            ?: return Result.Error("No location")
        val serverTime = serverTimeRepository.getServerTime(country)
        val deliveryDetails = restaurant.getDeliveryDetails(selectedLocation)
        // Discounts depend on the server time for the country rather than on the device clock,
        // combined with the current order mode.
        val discounts = menu.getDiscounts(serverTime, orderMode)
        val plasticBag = menu.plasticBag
        // All gathered inputs are combined here; the calculation receives the payment fetched at
        // the start together with the basket, delivery details, discounts and plastic bag.
        val basketDetailsDomainModel: BasketDetailsDomainModel = BasketTools.calculateAll(
            basket,
            orderMode,
            deliveryDetails,
            discounts,
            plasticBag,
            payment
        )
        return Result.Success(basketDetailsDomainModel)
    }


    /**
     * Parameters for use case.
     */
    data class Parameters(val restaurantId: String)
}
