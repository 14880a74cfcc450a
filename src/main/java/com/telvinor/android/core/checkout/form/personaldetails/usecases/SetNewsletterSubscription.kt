/*
 * Sends a subscribe or unsubscribe choice for the newsletter and returns the resulting
 * subscription state. It follows the same steps as GetNewsletterSubscription, using the logged-in
 * user's email when there is one. It forwards the caller's subscribe flag and has no empty-email
 * check, so an empty email still reaches the repository.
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

class SetNewsletterSubscription @Inject constructor(
    private val newsletterSubscriptionRepository: NewsletterSubscriptionRepository,
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository,
    private val mapper: NewsletterSubscriptionMapper
) : ResultUseCase<SetNewsletterSubscription.Params, NewsletterSubscription>() {

    override suspend fun execute(params: Params): Result<NewsletterSubscription> {
        val country = configRepository.country ?: return Result.Error("Missing country")
        val loggedInEmail = userRepository.user.takeIf { it.isLoggedIn }?.email
        val emailToUse = loggedInEmail ?: params.email
        val parameters = NewsletterSubscriptionParameters(
            email = emailToUse,
            isEmailLoggedIn = userRepository.user.isLoggedIn,
            subscribe = params.subscribe,
            country = country,
            language = configRepository.currentLanguage
        )

        // This is the same get call as in GetNewsletterSubscription; only the subscribe value in
        // the parameters differs.
        val subscriptionResponse = newsletterSubscriptionRepository.get(parameters)

        val subscription = subscriptionResponse.successBody
            ?.let {
                mapper.map(it)
            }

        return subscription?.let { Result.Success(it) } ?: Result.Error("Request failed", subscriptionResponse.requestError)
    }

    /**
     * email is only a fallback for users who are logged out or have no email, and subscribe is
     * forwarded unchanged.
     */
    data class Params(
        val email: String,
        val subscribe: Boolean
    )
}
