/*
 * Loads the menu rules for one restaurant in the current country and wraps them in a Result. The
 * country code is read from the country repository on each call, and every request is sent with an
 * ALWAYS cache policy. A RequestError thrown by the repository becomes an Error, while any other
 * exception propagates to the caller.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.menurules.MenuRulesRequestParameters
import com.telvinor.android.domain.menurules.model.MenuRulesDomainModel
import com.telvinor.android.domain.menurules.repository.MenuRulesRepository
import com.telvinor.android.repositories.config.country.CountryRepository
import com.telvinor.android.repositories.service.RequestError
import com.telvinor.android.util.Result
import javax.inject.Inject

class GetMenuRules @Inject constructor(
    private val menuRulesRepository: MenuRulesRepository,
    private val countryRepository: CountryRepository
) : ResultUseCase<GetMenuRules.Parameters, MenuRulesDomainModel>() {

    data class Parameters(
        val restaurantId: String,
    )

    override suspend fun execute(params: Parameters): Result<MenuRulesDomainModel> {
        return try {
            // The country is looked up at call time rather than stored, so a change of country
            // takes effect on the next execution.
            val menuRules = menuRulesRepository.getMenuRules(
                MenuRulesRequestParameters(
                    countryCode = countryRepository.getCurrentCountry().isoCode,
                    restaurantId = params.restaurantId
                ),
                CachePolicy(CachePolicy.Type.ALWAYS)
            )
            Result.Success(menuRules)
        } catch (requestError: RequestError) {
            // The caught exception serves both as the message source and as the attached request
            // error.
            Result.Error(requestError.message, requestError)
        }
    }

}
