/*
 * Resets order state once an order succeeds. It passes the restaurant id to the basket, voucher
 * and takeaway pay repositories, then clears the saved recurring payment id, which takes no
 * restaurant id. Callers pass only the restaurant id.
 */
package com.telvinor.android.core.successpage.usecase

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryNoteRepository
import com.telvinor.android.repositories.checkout.formmode.repository.CheckoutFormModeRepository
import com.telvinor.android.repositories.checkout.ordertime.repository.CheckoutOrderTimeRepository
import com.telvinor.android.repositories.loyaltypoints.LoyaltyPointsRepository
import com.telvinor.android.repositories.orderflowtimeout.repository.OrderFlowTimeoutRepository
import com.telvinor.android.repositories.recurringpayment.repository.RecurringPaymentRepository
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.util.CompletableResult
import javax.inject.Inject

/**
 * Clears what the order flow kept for a restaurant once its order is placed: the basket, the
 * voucher, the chosen allowance and the saved recurring payment.
 */
class ClearCompletedOrderData @Inject constructor(
    private val checkoutFormModeRepository: CheckoutFormModeRepository,
    private val selectedLocationRepository: SelectedLocationRepository,
    private val deliveryNoteRepository: DeliveryNoteRepository,
    private val loyaltyPointsRepository: LoyaltyPointsRepository,
    private val orderTimeRepository: CheckoutOrderTimeRepository,
    private val countryRepository: CountryRepository,
    private val takeawayPayRepository: TakeawayPayRepository,
    private val basketRepository: BasketRepository,
    private val recurringPaymentRepository: RecurringPaymentRepository,
    private val voucherRepository: VoucherRepository,
    private val orderFlowTimeoutRepository: OrderFlowTimeoutRepository
) : CompletableUseCase<ClearCompletedOrderData.Parameters>() {
    /**
     * Only this id is needed; every per-restaurant call in execute takes it.
     */
    data class Parameters(val restaurantId: String)

    /**
     * Runs the steps in sequence, and if one throws, the later ones do not run. For example, a
     * failing voucher removal leaves the allowance selection and the recurring payment id in
     * place. Otherwise it always reports Completed.
     */
    override suspend fun execute(params: Parameters): CompletableResult {
        /**
         * The restaurant's basket object is emptied in place through its own clear(); it is not
         * removed from the repository.
         */
        basketRepository.getBasket(params.restaurantId).clear()
        voucherRepository.removeVoucher(params.restaurantId)
        takeawayPayRepository.removeSelectedTakeawayPayAllowance(params.restaurantId)
        /**
         * Not scoped to the restaurant: setting null drops the saved recurring payment for any
         * later order too.
         */
        recurringPaymentRepository.setSavedRecurringPaymentId(null)
        return CompletableResult.Completed
    }
}
