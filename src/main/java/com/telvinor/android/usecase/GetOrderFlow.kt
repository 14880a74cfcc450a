/*
 * Reads the current order flow from OrderModeAndOrderFlowRepositoryImpl and wraps it in
 * Result.Success; this execute never returns an Error.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.NoParamsResultUseCase
import com.telvinor.android.domain.config.model.OrderFlow
import com.telvinor.android.repositories.ordermode.OrderModeAndOrderFlowRepositoryImpl
import com.telvinor.android.util.Result
import javax.inject.Inject

class GetOrderFlow @Inject constructor(
    private val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepositoryImpl
) : NoParamsResultUseCase<OrderFlow>() {

    override suspend fun execute(): Result<OrderFlow> = Result.Success(orderModeAndOrderFlowRepository.orderFlow)
}
