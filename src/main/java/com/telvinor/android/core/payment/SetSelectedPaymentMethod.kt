/*
 * Saves the chosen payment method id; when that id is not an online payment, it first removes the
 * restaurant's selected takeaway pay allowance and clears vouchers, so a non-online selection
 * leaves neither behind.
 */
package com.telvinor.android.core.payment

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.domain.paymentmethod.isOnlinePayment
import com.telvinor.android.repositories.payment.PaymentRepository
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.util.CompletableResult
import javax.inject.Inject

class SetSelectedPaymentMethod @Inject constructor(
        private val takeawayPayRepository: TakeawayPayRepository,
        private val voucherRepository: VoucherRepository,
        private val paymentRepository: PaymentRepository
) : CompletableUseCase<SetSelectedPaymentMethod.Parameters>() {

    override suspend fun execute(params: Parameters): CompletableResult {
        // Choosing an online method skips this block, so any existing allowance and vouchers are
        // kept.
        if (!params.paymentMethodId.isOnlinePayment()) {
            takeawayPayRepository.removeSelectedTakeawayPayAllowance(params.restaurantId)
            voucherRepository.clearVouchers()
        }

        // Saving comes last, so the clearing has finished before the new id is stored.
        paymentRepository.saveSelectedPaymentMethodId(params.paymentMethodId)
        return CompletableResult.Completed
    }

    data class Parameters(
            val paymentMethodId: Int,
            val restaurantId: String
    )
}
