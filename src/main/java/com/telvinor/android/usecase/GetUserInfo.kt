/*
 * Builds a UserInfo whose only field is the allowance. It requires a stored country, returns an
 * empty UserInfo for a guest, and otherwise fetches the allowance for the user's name and token.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.NoParamsResultUseCase
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.paymentmethod.TakeawayPayAllowance
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.repositories.userinfo.UserInfoRepository
import com.telvinor.android.repositories.userinfo.datasources.UserInfoParameters
import com.telvinor.android.util.Result
import javax.inject.Inject

/** What is known of the user: the company allowance, for a logged-in user who has one. */
class GetUserInfo @Inject constructor(
    private val countryRepository: CountryRepository,
    private val userRepository: UserRepository,
    private val userInfoRepository: UserInfoRepository
) : NoParamsResultUseCase<GetUserInfo.UserInfo>() {

    data class UserInfo(val takeawayPay: TakeawayPayAllowance?)

    override suspend fun execute(): Result<UserInfo> {
        /**
         * The country is checked before the login state, so this fails even for a guest when no
         * country is stored.
         */
        val country = countryRepository.country ?: return Result.Error("no country")
        val user = userRepository.getUser()
        if (!user.isLoggedIn()) return Result.Success(UserInfo(null))
        /**
         * A failed request leaves successBody null, so the result is still Success with no
         * allowance; a caller cannot tell a failed request from a user who has no allowance.
         */
        val allowance = userInfoRepository.getAllowance(
            UserInfoParameters(user.usernameOrEmail.toString(), user.token.toString(), country),
            CachePolicy(CachePolicy.Type.ALWAYS)
        ).successBody
        return Result.Success(UserInfo(allowance))
    }
}
