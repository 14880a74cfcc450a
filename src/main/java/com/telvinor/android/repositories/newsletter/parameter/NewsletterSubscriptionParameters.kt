package com.telvinor.android.repositories.newsletter.parameter

import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.service.IRequestParameters

/** Asks the subscription of [email]; a non-null [subscribe] sets it first. */
data class NewsletterSubscriptionParameters(
    val email: String,
    val isEmailLoggedIn: Boolean,
    val subscribe: Boolean?,
    val country: Country,
    val language: Language,
) : IRequestParameters
