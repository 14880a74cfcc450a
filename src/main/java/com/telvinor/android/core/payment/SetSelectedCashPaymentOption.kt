/*
 * Stores the cash payment option the user picked for a given restaurant by handing both values to
 * the cash composition repository, then reports completion.
 */
package com.telvinor.android.core.payment

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.repositories.cashoption.CashCompositionRepository
import com.telvinor.android.util.CompletableResult
import javax.inject.Inject

class SetSelectedCashPaymentOption @Inject constructor(
    private val cashCompositionRepository: CashCompositionRepository
) : CompletableUseCase<SetSelectedCashPaymentOption.Parameters>() {

    override suspend fun execute(params: Parameters): CompletableResult {
        // Completed is returned only after this repository call has returned, and the use case
        // adds no validation of its own.
        cashCompositionRepository.setSelectedCashOption(params.restaurantId, params.cashPaymentOption)
        return CompletableResult.Completed
    }

    data class Parameters(
        val restaurantId: String,
        val cashPaymentOption: CashPaymentOption
    )
}
