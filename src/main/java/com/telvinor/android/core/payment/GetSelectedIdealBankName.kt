/*
 * Reads the iDEAL bank name that SetSelectedIdealBankName stored in the repository.
 */
package com.telvinor.android.core.payment

import com.telvinor.android.base.NoParamsResultUseCase
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository
import com.telvinor.android.util.Result
import javax.inject.Inject

class GetSelectedIdealBankName @Inject constructor(
    private val idealBanksRepository: IdealBanksRepository
) : NoParamsResultUseCase<String>() {

    /**
     * When no name is stored, the result is an error rather than an empty name.
     */
    override suspend fun execute(): Result<String> =
        idealBanksRepository.selectedIdealBankName?.let { Result.Success(it) } ?: Result.Error("no iDEAL bank chosen")
}
