/*
 * Returns the cash payment option stored as selected for a restaurant, read from the cash
 * composition repository by the given restaurant id.
 */
package com.telvinor.android.core.payment

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.repositories.cashoption.CashCompositionRepository
import com.telvinor.android.util.Result
import javax.inject.Inject

class GetSelectedCashPaymentOption @Inject constructor(
    private val cashCompositionRepository: CashCompositionRepository
) : ResultUseCase<GetSelectedCashPaymentOption.Parameters, CashPaymentOption>() {

    override suspend fun execute(params: Parameters): Result<CashPaymentOption> {
        val option = cashCompositionRepository.getSelectedCashOption(
            params.restaurantId
        )
        // There is no error path here, and whatever the repository returns is wrapped in
        // Result.Success.
        return Result.Success(option)
    }

    data class Parameters(
        val restaurantId: String
    )
}
