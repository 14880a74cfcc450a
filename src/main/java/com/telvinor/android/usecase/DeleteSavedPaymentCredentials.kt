/*
 * Builds the delete request from the stored country, the current user and, for a guest, the client
 * id. It sends the request through RecurringPaymentRepository and turns the response into a
 * CompletableResult.
 */
package com.telvinor.android.usecase

import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.repositories.recurringpayment.model.DeleteRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.repository.RecurringPaymentRepository
import com.telvinor.android.repositories.user.ClientIdsRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.util.CompletableResult
import javax.inject.Inject

/**
 * Deletes the saved details of a payment method at the web service, for the user or, as a guest,
 * for this installation; the same identity as GetRecurringPaymentsStatus sends.
 */
class DeleteSavedPaymentCredentials @Inject constructor(
    private val recurringPaymentRepository: RecurringPaymentRepository,
    private val countryRepository: CountryRepository,
    private val userRepository: UserRepository,
    private val clientIdsRepository: ClientIdsRepository
) {
    suspend fun execute(paymentMethodId: Int): CompletableResult {
        // With no stored country this returns an Error at once, before the user is read or any
        // request is made.
        val country = countryRepository.country ?: return CompletableResult.Error(IllegalStateException("no country"))
        val user = userRepository.getUser()
        val response = recurringPaymentRepository.deleteRecurringPayment(
            DeleteRecurringPaymentParameters(
                paymentMethodId = paymentMethodId,
                clientId = if (user.isLoggedIn) null else clientIdsRepository.clientId,
                username = user.usernameOrEmail,
                token = user.token,
                isLoggedIn = user.isLoggedIn,
                country = country
            )
        )
        // A success body counts as deleted. Otherwise the response's request error becomes the
        // cause, or a generic IllegalStateException when the response holds no request error.
        return if (response.successBody != null) {
            CompletableResult.Completed
        } else {
            CompletableResult.Error(response.requestError ?: IllegalStateException("deleting saved details failed"))
        }
    }
}
