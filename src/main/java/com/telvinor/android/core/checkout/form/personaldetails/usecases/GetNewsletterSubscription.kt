/*
 * Fetches the newsletter subscription state for an email, preferring the logged-in user's email
 * over the one passed in. The parameters are built with subscribe left null, and an empty email is
 * rejected before any request. The repository's success body is mapped into the result, and any
 * other outcome becomes an error carrying the request error.
 */
package com.telvinor.android.core.checkout.form.personaldetails.usecases

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.core.checkout.form.personaldetails.mapper.NewsletterSubscriptionMapper
import com.telvinor.android.domain.checkoutform.personaldetails.NewsletterSubscription
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.newsletter.parameter.NewsletterSubscriptionParameters
import com.telvinor.android.repositories.newsletter.repository.NewsletterSubscriptionRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.util.Result

import javax.inject.Inject

class GetNewsletterSubscription @Inject constructor(
    private val newsletterSubscriptionRepository: NewsletterSubscriptionRepository,
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository,
    private val mapper: NewsletterSubscriptionMapper
) : ResultUseCase<String, NewsletterSubscription>() {

    override suspend fun execute(email: String): Result<NewsletterSubscription> {
        val country = configRepository.country ?: return Result.Error("Missing country")
        // If the user is logged out, or logged in without an email, the passed email is used.
        val loggedInEmail = userRepository.user.takeIf { it.isLoggedIn }?.email
        val emailToUse = loggedInEmail ?: email
        val parameters = NewsletterSubscriptionParameters(
            email = emailToUse,
            isEmailLoggedIn = userRepository.user.isLoggedIn,
            subscribe = null,
            country = country,
            language = configRepository.currentLanguage
        )

        // Only an empty string is rejected here; a blank email made of spaces still goes to the
        // repository.
        if (parameters.email.isEmpty()) {
            return Result.Error("Email empty and not logged in")
        }

        val subscriptionResponse = newsletterSubscriptionRepository.get(parameters)

        val subscription = subscriptionResponse.successBody
            ?.let { subscriptionData ->
                mapper.map(subscriptionData)
            }

        // A response without a success body yields "Request failed" together with the response's
        // request error.
        return subscription?.let { Result.Success(it) } ?: Result.Error("Request failed", subscriptionResponse.requestError)
    }
}
