/*
 * Records the recurring payment method id in the repository, or clears it to null when the caller
 * marks it as not saved.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.repositories.recurringpayment.repository.RecurringPaymentRepository
import com.telvinor.android.util.CompletableResult
import javax.inject.Inject

class SetSavedRecurringPaymentMethodId @Inject constructor(
    private val recurringPaymentRepository: RecurringPaymentRepository
) : CompletableUseCase<SetSavedRecurringPaymentMethodId.Parameters>() {

    override suspend fun execute(params: Parameters): CompletableResult {
        // The saved flag decides what gets stored: Parameters(7, true) stores 7, while
        // Parameters(7, false) stores null.
        val paymentMethodId = if (params.saved) params.paymentMethodId else null

        recurringPaymentRepository.setSavedRecurringPaymentId(paymentMethodId)
        return CompletableResult.Completed
    }

    data class Parameters(val paymentMethodId: Int, val saved: Boolean)
}
