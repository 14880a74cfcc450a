/*
 * Reads the current user from UserRepository and reports its login state as Result.Success; there
 * is no Error path.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.NoParamsResultUseCase
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.util.Result
import javax.inject.Inject

class IsLoggedIn @Inject constructor(
    private val userRepository: UserRepository
) : NoParamsResultUseCase<Boolean>() {

    override suspend fun execute(): Result<Boolean> = Result.Success(userRepository.getUser().isLoggedIn())
}
