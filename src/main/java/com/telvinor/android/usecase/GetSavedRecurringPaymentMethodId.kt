package com.telvinor.android.usecase

import com.telvinor.android.base.NoParamsResultUseCase
import com.telvinor.android.repositories.recurringpayment.repository.RecurringPaymentRepository
import com.telvinor.android.util.Result
import javax.inject.Inject

/** The id of the method the customer chose to save for later orders; an error while none is. */
class GetSavedRecurringPaymentMethodId @Inject constructor(
    private val recurringPaymentRepository: RecurringPaymentRepository
) : NoParamsResultUseCase<Int>() {

    override suspend fun execute(): Result<Int> =
        recurringPaymentRepository.getSavedRecurringPaymentId()?.let { Result.Success(it) } ?: Result.Error("no saved method")
}
