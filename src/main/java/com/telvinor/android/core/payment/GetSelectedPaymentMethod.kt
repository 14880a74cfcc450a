/*
 * Returns the payment chosen for a restaurant as a Result. It gets the payment from getPayment and
 * turns an IllegalStateException into an error. The constructor takes every repository and mapper
 * as an override of a property of PaymentResultUseCase, so the base class reaches them through
 * these properties. The class itself adds only the parameters and the error wrapping, and
 * dependency injection must supply all eighteen dependencies.
 */
package com.telvinor.android.core.payment

import com.telvinor.android.core.payment.mappers.IdealBanksMapper
import com.telvinor.android.core.payment.mappers.PaymentMapper
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.paymentmethod.Payment
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.cashoption.CashCompositionRepository
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.payment.PaymentRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.repositories.userinfo.UserInfoRepository
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.usecase.checkout.voucher.VoucherMapper
import com.telvinor.android.util.Result
import javax.inject.Inject

/**
 * The restaurant's payment as chosen so far: the method, the allowance and the voucher.
 */
class GetSelectedPaymentMethod @Inject constructor(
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
) : PaymentResultUseCase<GetSelectedPaymentMethod.Parameters, Payment>() {

    /**
     * Only the restaurant id is passed on to getPayment.
     */
    data class Parameters(val restaurantId: String)

    /**
     * Only IllegalStateException is caught, which is what Kotlin's check, checkNotNull and error
     * throw. Its message becomes the error message and the exception is kept as the cause. Any
     * other exception is not caught and reaches the caller.
     */
    override suspend fun execute(params: Parameters): Result<Payment> = try {
        Result.Success(getPayment(params.restaurantId))
    } catch (e: IllegalStateException) {
        Result.Error(message = e.message, cause = e)
    }
}
