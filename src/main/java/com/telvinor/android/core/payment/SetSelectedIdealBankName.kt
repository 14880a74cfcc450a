/*
 * Stores the chosen iDEAL bank name in the repository, where GetSelectedIdealBankName reads it
 * back.
 */
package com.telvinor.android.core.payment

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository
import com.telvinor.android.util.CompletableResult
import javax.inject.Inject

class SetSelectedIdealBankName @Inject constructor(
    private val idealBanksRepository: IdealBanksRepository
) : CompletableUseCase<SetSelectedIdealBankName.Parameters>() {

    data class Parameters(val name: String)

    override suspend fun execute(params: Parameters): CompletableResult {
        /**
         * The name is stored as given, blank or not, and the call always reports completion.
         */
        idealBanksRepository.selectedIdealBankName = params.name
        return CompletableResult.Completed
    }
}
