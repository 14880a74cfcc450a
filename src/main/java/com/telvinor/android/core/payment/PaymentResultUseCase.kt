/*
 * Builds one Payment domain object for a restaurant's checkout by gathering the basket, menu,
 * restaurant, server time, order mode and selected location, plus the user's optional selections:
 * allowance, voucher, iDEAL bank, cash option and payment method. The repositories and mappers are
 * abstract properties that a subclass supplies. getPayment is the single entry point: it makes the
 * reads one after another and hands every result to PaymentMapper.mapToPayment. Required data that
 * is missing raises IllegalStateException. Optional selections that cannot be resolved reach the
 * mapper as null.
 */
package com.telvinor.android.core.payment

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.core.payment.mappers.IdealBanksMapper
import com.telvinor.android.core.payment.mappers.PaymentMapper
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.paymentmethod.IdealBank
import com.telvinor.android.domain.paymentmethod.Payment
import com.telvinor.android.domain.paymentmethod.TakeawayPayAllowance
import com.telvinor.android.domain.paymentmethod.Voucher
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.cashoption.CashCompositionRepository
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository
import com.telvinor.android.repositories.idealbanks.IdealBanksRequestParameters
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.payment.PaymentRepository
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.repositories.userinfo.UserInfoRepository
import com.telvinor.android.repositories.userinfo.datasources.UserInfoParameters
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.usecase.checkout.voucher.VoucherMapper

/**
 * Base for result use cases that need the assembled Payment; subclasses keep their own ParamType
 * and ResultType and call getPayment from their own logic.
 */
abstract class PaymentResultUseCase<ParamType, ResultType> :
    ResultUseCase<ParamType, ResultType>() {

    /**
     * Every dependency is abstract, so the concrete subclass decides which instances getPayment
     * and its helpers use.
     */
    protected abstract val basketRepository: BasketRepository
    protected abstract val languageRepository: LanguageRepository
    protected abstract val countryRepository: CountryRepository
    protected abstract val serverTimeRepository: ServerTimeRepository
    protected abstract val menuRepository: MenuRepository
    protected abstract val restaurantRepository: RestaurantRepository
    protected abstract val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepository
    protected abstract val selectedLocationRepository: SelectedLocationRepository
    protected abstract val idealBanksRepository: IdealBanksRepository
    protected abstract val takeawayPayRepository: TakeawayPayRepository
    protected abstract val userRepository: UserRepository
    protected abstract val userInfoRepository: UserInfoRepository
    protected abstract val voucherRepository: VoucherRepository
    protected abstract val voucherMapper: VoucherMapper
    protected abstract val paymentRepository: PaymentRepository
    protected abstract val paymentMapper: PaymentMapper
    protected abstract val cashCompositionRepository: CashCompositionRepository
    protected abstract val idealBanksMapper: IdealBanksMapper

    /**
     * Runs sequentially in one coroutine; the country is resolved first because both the
     * server-time call and the allowance lookup take it as input.
     */
    protected suspend fun getPayment(restaurantId: String): Payment {
        val languageCode = languageRepository.currentLanguage
        val country: Country =
            countryRepository.country ?: throw IllegalStateException("Error loading country")
        val serverTime = serverTimeRepository.getServerTime(country)
        val basket = basketRepository.getBasket(restaurantId)
        val orderMode = orderModeAndOrderFlowRepository.orderMode
        // A missing successBody or menu makes the next line throw, so a failed menu request aborts
        // the whole payment build.
        val menuResponse = menuRepository.get(
            MenuParameters(
                restaurantId,
                languageCode
            ), provideData = true
        ).successBody
        val menu = menuResponse?.menu ?: throw IllegalStateException("Error loading menu")
        val restaurantResponse = restaurantRepository.get(
            RestaurantParameters(
                restaurantId,
                languageCode
            )
        ).successBody
        val restaurant =
            restaurantResponse?.restaurant ?: throw IllegalStateException("Error loading restaurant")
        // These selections are optional; each may be null and is passed to the mapper as null.
        val takeawayPayAllowance = getSelectedAllowance(country, restaurantId)
        val selectedVoucher = getSelectedVoucher(restaurantId)
        val selectedIdeal = getSelectedIdealBank(restaurantId)
        val cashPaymentOption = cashCompositionRepository.getSelectedCashOption(restaurantId)
        val selectedPaymentMethod = paymentRepository.getSelectedPaymentMethodId()
        // The location is checked only after all the earlier fetches, so a missing location fails
        // after those requests have already been made.
        val selectedLocation = selectedLocationRepository.selectedLocation
            ?: throw IllegalStateException("No location")
        return paymentMapper.mapToPayment(
            basket = basket,
            menu = menu,
            restaurant = restaurant,
            serverTime = serverTime,
            orderMode = orderMode,
            selectedLocation = selectedLocation,
            selectedPaymentMethodId = selectedPaymentMethod,
            selectedIdealBank = selectedIdeal,
            selectedCashComposition = cashPaymentOption,
            selectedAllowance = takeawayPayAllowance,
            selectedVoucher = selectedVoucher
        )
    }

    /**
     * Returns null when nothing is stored for the restaurant, when the user is not logged in, when
     * the allowance request has no success body, or when the ids differ or the stored allowance is
     * not selected.
     */
    private suspend fun getSelectedAllowance(
        country: Country,
        restaurantId: String
    ): TakeawayPayAllowance? {
        val selectedAllowance =
            takeawayPayRepository.getSelectedTakeawayPayAllowance(restaurantId) ?: return null
        val user = userRepository.getUser()
        // Returning here skips the allowance request entirely for guests.
        if (!user.isLoggedIn()) return null
        val successBody = userInfoRepository.getAllowance(
            parameters = UserInfoParameters(
                emailOrUserName = user.usernameOrEmail.toString(),
                token = user.token.toString(),
                country = country
            ),
            policy = CachePolicy(CachePolicy.Type.ALWAYS)
        ).successBody ?: return null
        // Example: the stored allowance has id 7 and is selected, and the server returns id 7, so
        // the server's object is returned, not the stored one. If the server returns id 8, the
        // result is null.
        return if (successBody.id == selectedAllowance.id && selectedAllowance.isSelected()) {
            successBody
        } else {
            null
        }
    }

    /**
     * When no voucher is stored for the restaurant, the mapper is not called and the result is
     * null.
     */
    private suspend fun getSelectedVoucher(restaurantId: String): Voucher? =
        voucherRepository.getVoucher(restaurantId)?.let { voucherMapper.mapToDomain(it) }

    private suspend fun getSelectedIdealBank(
        restaurantId: String
    ): IdealBank? {
        // The name is read before the bank list is fetched. Matching against the list is what
        // turns the stored name into an IdealBank.
        val selectedBankName = idealBanksRepository.selectedIdealBankName
        val successBody = idealBanksRepository.fetch(
            args = IdealBanksRequestParameters(restaurantID = restaurantId),
            cachePolicy = CachePolicy(CachePolicy.Type.ALWAYS)
        )?.successBody ?: return null
        // The comparison ignores case, so a stored "ING" matches a bank named "ing". If several
        // names match, the first in mapped order wins. No match gives null.
        return idealBanksMapper.mapToDomain(successBody)
            .firstOrNull { it.name.equals(selectedBankName, ignoreCase = true) }
    }
}
