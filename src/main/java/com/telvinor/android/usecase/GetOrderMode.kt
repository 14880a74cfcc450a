/*
 * Reads the order mode through the OrderModeAndOrderFlowRepository interface and wraps it in
 * Result.Success; this execute has no Error path.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.NoParamsResultUseCase
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.util.Result
import javax.inject.Inject

class GetOrderMode @Inject constructor(
    private val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepository
) : NoParamsResultUseCase<OrderMode>() {

    override suspend fun execute(): Result<OrderMode> = Result.Success(orderModeAndOrderFlowRepository.orderMode)
}
