/*
 * Resends a verification email for the given string. It first reads the configured country and the
 * current language's iso code, then bundles them with the input into a request parameter and sends
 * it through the repository. A successful response whose body maps to domain data becomes
 * Result.Success. A missing body, a failed mapping or an unsuccessful response becomes
 * Result.Error carrying the response's request error.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.verifyaccount.model.ResendVerificationEmailData
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.service.RequestError
import com.telvinor.android.repositories.verifyaccount.ResendVerificationEmailRepository
import com.telvinor.android.repositories.verifyaccount.mapper.ResendVerificationEmailMapper
import com.telvinor.android.repositories.verifyaccount.model.ResendVerificationEmailRequestParameter
import com.telvinor.android.util.Result
import javax.inject.Inject

class ResendVerificationEmail @Inject constructor(
    private val resendVerificationEmailRepository: ResendVerificationEmailRepository,
    private val configRepository: ConfigRepository,
    private val mapper: ResendVerificationEmailMapper,
) : ResultUseCase<String, ResendVerificationEmailData>() {

    override suspend fun execute(params: String): Result<ResendVerificationEmailData> {
        // With no configured country, the method returns an error with code 1 before any request
        // is sent.
        val country = configRepository.getCountry()
            ?: return Result.Error(
                "Could not fetch country",
                RequestError(1, "Could not fetch country")
            )

        val preferredLanguage = configRepository.getCurrentLanguage().iso
        val parameters = createVerifyAccountParameters(
            params,
            country,
            preferredLanguage
        )

        val response = resendVerificationEmailRepository.resendVerificationEmail(parameters)

        // A null success body and a mapper returning null give the same message, so the two cases
        // can't be told apart from the result.
        return if (response.isSuccessful) {
            response.successBody
                ?.let { body ->
                    mapper.mapToDomain(body)
                        ?.let { Result.Success(it) }
                        ?: Result.Error(
                            "Cannot map data to domain",
                            response.requestError
                        )
                } ?: Result.Error("Cannot map data to domain", response.requestError)
        } else {
            // The error message is the request error's own string form.
            Result.Error(response.requestError.toString(), response.requestError)
        }
    }

    /**
     * The constructor arguments are positional, so the string, the country and the iso code must
     * stay in this order.
     */
    private fun createVerifyAccountParameters(
        params: String,
        country: Country,
        iso: String
    ): ResendVerificationEmailRequestParameter {
        return ResendVerificationEmailRequestParameter(
            params,
            country,
            iso
        )
    }
}
