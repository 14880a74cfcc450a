/*
 * Chooses the allowance for a restaurant's order in three guarded steps: a stored country, a
 * logged-in user, then an allowance fetched for that user and country. The first missing one ends
 * the call with an IllegalStateException wrapped in CompletableResult.Error. Only when all three
 * are present is the allowance id stored for the restaurant.
 */
package com.telvinor.android.core.takeawaypay.usecase

import com.telvinor.android.base.CompletableUseCase
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.repositories.userinfo.UserInfoRepository
import com.telvinor.android.repositories.userinfo.datasources.UserInfoParameters
import com.telvinor.android.util.CompletableResult
import javax.inject.Inject

/**
 * Selects the logged-in user's company allowance for the restaurant's order.
 */
class SelectTakeawayPayAllowance @Inject constructor(
    private val countryRepository: CountryRepository,
    private val userRepository: UserRepository,
    private val userInfoRepository: UserInfoRepository,
    private val takeawayPayRepository: TakeawayPayRepository
) : CompletableUseCase<SelectTakeawayPayAllowance.Parameters>() {

    data class Parameters(val restaurantId: String)

    override suspend fun execute(params: Parameters): CompletableResult {
        val country = countryRepository.country ?: return CompletableResult.Error(IllegalStateException("no country"))
        val user = userRepository.getUser()
        if (!user.isLoggedIn()) return CompletableResult.Error(IllegalStateException("not logged in"))
        /**
         * The fetch uses CachePolicy.Type.ALWAYS with the user's name or e-mail and token. When
         * the result has no successBody, the call reports "no allowance", and the result's own
         * error is not passed on.
         */
        val allowance = userInfoRepository.getAllowance(
            UserInfoParameters(user.usernameOrEmail.toString(), user.token.toString(), country),
            CachePolicy(CachePolicy.Type.ALWAYS)
        ).successBody ?: return CompletableResult.Error(IllegalStateException("no allowance"))
        takeawayPayRepository.setSelectedTakeawayPayAllowance(params.restaurantId, allowance.id)
        return CompletableResult.Completed
    }
}
