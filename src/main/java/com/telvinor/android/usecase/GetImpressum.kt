/*
 * Fetches the impressum through the repository and wraps it in a Result: a non-null success body
 * becomes Success, and anything else becomes an Error with a fixed message and the response's
 * request error.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.domain.impressum.model.ImpressumDomainModel
import com.telvinor.android.repositories.impressum.ImpressumRepository
import com.telvinor.android.repositories.impressum.ImpressumRequestParameters
import com.telvinor.android.util.Result
import javax.inject.Inject

class GetImpressum @Inject constructor(
    private val impressumRepository: ImpressumRepository
) : ResultUseCase<ImpressumRequestParameters, ImpressumDomainModel>() {

    override suspend fun execute(params: ImpressumRequestParameters): Result<ImpressumDomainModel> {
        val response = impressumRepository.get(params)
        val data = response.successBody
        return when {
            // Only the success body decides the outcome, so a request error that arrives together
            // with a body is ignored.
            data != null -> Result.Success(data)
            else -> Result.Error("No impressum returned by WS.", response.requestError)
        }
    }
}
