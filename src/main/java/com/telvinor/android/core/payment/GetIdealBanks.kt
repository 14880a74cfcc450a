/*
 * Fetches a restaurant's iDEAL bank list from the repository and maps it to domain banks, wrapping
 * any failure in a Result.
 */
package com.telvinor.android.core.payment

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.core.payment.mappers.IdealBanksMapper
import com.telvinor.android.domain.paymentmethod.IdealBank
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository
import com.telvinor.android.repositories.idealbanks.IdealBanksRequestParameters
import com.telvinor.android.util.Result
import javax.inject.Inject

/** The iDEAL banks the restaurant's customers can pay with. */
class GetIdealBanks @Inject constructor(
    private val idealBanksRepository: IdealBanksRepository,
    private val idealBanksMapper: IdealBanksMapper
) : ResultUseCase<GetIdealBanks.Parameters, List<IdealBank>>() {

    data class Parameters(val restaurantId: String)

    override suspend fun execute(params: Parameters): Result<List<IdealBank>> {
        val response = idealBanksRepository.fetch(
            args = IdealBanksRequestParameters(restaurantID = params.restaurantId),
            cachePolicy = CachePolicy(CachePolicy.Type.ALWAYS)
        )
        /**
         * A null response, or one without a success body, becomes an error that passes on the
         * request error when there is one.
         */
        val banks = response?.successBody ?: return Result.Error("no iDEAL banks", response?.requestError)
        /**
         * The mapper keeps only each bank's id and name.
         */
        return Result.Success(idealBanksMapper.mapToDomain(banks))
    }
}
