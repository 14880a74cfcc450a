package com.telvinor.android.optimizely.usecase

import com.telvinor.android.base.NoParamsResultUseCase
import com.telvinor.android.util.Result
import javax.inject.Inject

/**
 * Whether the chained-Sodexo experiment is on. This build has no experiment service, so every
 * user is in the control group: off.
 */
class IsSodexoChainedEnabled @Inject constructor() : NoParamsResultUseCase<Boolean>() {

    override suspend fun execute(): Result<Boolean> = Result.Success(false)
}
