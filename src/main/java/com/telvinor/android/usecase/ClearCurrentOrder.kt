/*
 * Removes the order with the given number through CurrentOrdersRepository and reports Completed.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.repositories.order.CurrentOrdersRepository
import com.telvinor.android.util.CompletableResult
import javax.inject.Inject

/** Removes a placed order from the orders kept on this device. */
class ClearCurrentOrder @Inject constructor(
    private val currentOrdersRepository: CurrentOrdersRepository
) : CompletableUseCase<ClearCurrentOrder.Parameters>() {
    data class Parameters(val orderNumber: String)

    /**
     * Returns Completed once removeOrder returns; an exception from removeOrder is not turned into
     * an Error here.
     */
    override suspend fun execute(params: Parameters): CompletableResult {
        currentOrdersRepository.removeOrder(params.orderNumber)
        return CompletableResult.Completed
    }
}
