package com.telvinor.android.repositories.recurringpayment.model

import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.service.IRequestParameters

/**
 * Whose saved payment details to ask for: a logged-in user by [username] and [credentials], a
 * guest by [clientId]. Also the key of the status cache.
 */
data class GetRecurringPaymentParameters(
    val clientId: String?,
    val username: String?,
    val credentials: String?,
    val isLoggedIn: Boolean,
    val country: Country
) : IRequestParameters
