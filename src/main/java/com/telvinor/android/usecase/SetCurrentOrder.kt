/*
 * Saves the given order through the current orders repository and then reports completion.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.domain.placeorder.Order
import com.telvinor.android.repositories.order.CurrentOrdersRepository
import com.telvinor.android.util.CompletableResult
import javax.inject.Inject

class SetCurrentOrder @Inject constructor(
    private val currentOrdersRepository: CurrentOrdersRepository
) : CompletableUseCase<SetCurrentOrder.Parameters>() {
    data class Parameters(val order: Order)

    override suspend fun execute(params: Parameters): CompletableResult {
        currentOrdersRepository.saveOrder(params.order)
        /**
         * Completed is returned whenever saveOrder returns, since this method builds no failure
         * result itself.
         */
        return CompletableResult.Completed
    }
}
