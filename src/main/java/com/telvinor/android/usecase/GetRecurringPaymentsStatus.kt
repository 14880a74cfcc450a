/*
 * Collects the recurring payment status for each payment method id, for the current user and
 * country. Without a country it returns an Error at once. Otherwise it sends the user's name,
 * token and login state, and adds the client id only for guests. The response's two id lists are
 * then turned into a map in which authentication-required takes precedence over available.
 */
package com.telvinor.android.usecase

import com.telvinor.android.base.NoParamsResultUseCase
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.repositories.recurringpayment.model.GetRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.RecurringPaymentStatus
import com.telvinor.android.repositories.recurringpayment.repository.RecurringPaymentRepository
import com.telvinor.android.repositories.user.ClientIdsRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.util.Result
import javax.inject.Inject

/**
 * Loads the recurring payment status for the current user and country and maps the payment method ids
 * to their availability status.
 * @return a Map with payment method ids as key and their status as value
 */
class GetRecurringPaymentsStatus @Inject constructor(
    private val recurringPaymentRepository: RecurringPaymentRepository,
    private val countryRepository: CountryRepository,
    private val userRepository: UserRepository,
    private val clientIdsRepository: ClientIdsRepository
) : NoParamsResultUseCase<Map<Int,RecurringPaymentStatus>>() {

    override suspend fun execute(): Result<Map<Int, RecurringPaymentStatus>> {
        val country = countryRepository.country
            ?: return Result.Error(message = "no country")

        val user = userRepository.getUser()
        val clientId = if (user.isLoggedIn) {
            null
        } else {
            clientIdsRepository.clientId
        }

        val response = recurringPaymentRepository.getRecurringPaymentsStatus(
            GetRecurringPaymentParameters(
                clientId = clientId,
                username = user.usernameOrEmail,
                credentials = user.token,
                isLoggedIn = user.isLoggedIn,
                country = country
            )
        )
        // When no body arrives, the request error is mapped together with the emergency message;
        // if there is no error either, a fixed message is used so the caller still gets an Error.
        val responseBody = response.successBody
            ?: return response.requestError?.let { error ->
                Result.Error(
                    message = error.message,
                    requestError = error,
                    emergencyMessage = response.emergencyMessage
                )
            } ?: Result.Error(message = "Request ended with neither error nor success data")

        // guest users never get a status for payment method 18
        if (!user.isLoggedIn) {
            // This modifies the response body's lists in place, so they must be mutable. Removing
            // the id before the map is built keeps it out of both loops.
            responseBody.availablePaymentMethodIds.remove("18")
            responseBody.authenticationRequiredPaymentMethodIds.remove("18")
        }

        return Result.Success(
            buildMap {
                // Ids found in both lists are skipped here and written by the second loop. For
                // example, available ["3","5"] with authentication-required ["5"] gives 3 →
                // AVAILABLE and 5 → AUTHENTICATION_REQUIRED.
                responseBody.availablePaymentMethodIds.forEach {
                    // toInt throws on a non-numeric id, and that exception is not caught in this
                    // method.
                    if (!responseBody.authenticationRequiredPaymentMethodIds.contains(it)) put(
                        it.toInt(),
                        RecurringPaymentStatus.AVAILABLE
                    )
                }
                responseBody.authenticationRequiredPaymentMethodIds.forEach {
                    this[it.toInt()] = RecurringPaymentStatus.AUTHENTICATION_REQUIRED
                }
            }
        )
    }
}
