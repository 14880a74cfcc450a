package com.telvinor.android.core.takeawaypay.usecase

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository
import com.telvinor.android.util.Result
import javax.inject.Inject

/**
 * The company reference entered for the allowance of the restaurant's order; an error while
 * none is entered.
 */
class GetTakeawayPayReference @Inject constructor(
    private val takeawayPayRepository: TakeawayPayRepository
) : ResultUseCase<GetTakeawayPayReference.Parameters, String>() {

    data class Parameters(val restaurantId: String)

    override suspend fun execute(params: Parameters): Result<String> =
        takeawayPayRepository.getTakeawayPayReference(params.restaurantId)?.let { Result.Success(it) }
            ?: Result.Error("no reference")
}
