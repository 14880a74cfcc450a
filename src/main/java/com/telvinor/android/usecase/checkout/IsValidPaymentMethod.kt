/*
 * Checks whether the payment method chosen at checkout for a restaurant can be used, and returns
 * the answer as a Boolean wrapped in Result. The class takes each repository and mapper through
 * injection and exposes it as a property that overrides one declared by PaymentResultUseCase. Its
 * execute method builds the payment with getPayment and then looks only at the selected method. A
 * failure while building the payment comes back as Result.Error instead of being thrown.
 */
package com.telvinor.android.usecase.checkout

import com.telvinor.android.core.payment.PaymentResultUseCase
import com.telvinor.android.core.payment.mappers.IdealBanksMapper
import com.telvinor.android.core.payment.mappers.PaymentMapper
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.paymentmethod.SelectedPaymentMethod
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
 * The constructor parameters satisfy PaymentResultUseCase's overridden properties, so none of them
 * is used directly in this class.
 */
class IsValidPaymentMethod @Inject constructor(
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
) : PaymentResultUseCase<IsValidPaymentMethod.Parameters, Boolean>() {
    /**
     * Only the restaurant id is needed, and it is passed unchanged to getPayment.
     */
    data class Parameters(val restaurantId: String)

    /**
     * A successful result holds true when the method is usable and false when it is not;
     * Result.Error means the payment could not be built.
     */
    override suspend fun execute(params: Parameters): Result<Boolean> {
        /**
         * Any Throwable from getPayment ends execute early. The error carries a fixed message, and
         * the original exception is not passed on.
         */
        val payment = try {
            getPayment(params.restaurantId)
        } catch (e: Throwable) {
            return Result.Error("could not get payment")
        }
        val paymentMethod = payment.paymentMethod
        // iDEAL is only valid once a bank has been chosen
        val isInvalid =
            paymentMethod is SelectedPaymentMethod.Ideal && paymentMethod.bank == null
        /**
         * For example, Ideal with a null bank gives Success(false), while Ideal with a bank, or
         * any other method, gives Success(true).
         */
        return Result.Success(!isInvalid)
    }
}
