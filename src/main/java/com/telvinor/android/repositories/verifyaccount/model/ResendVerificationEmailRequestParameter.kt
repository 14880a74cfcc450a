/*
 * Holds the email, country and language the resend request is built from; as a data class it
 * compares by value.
 */
package com.telvinor.android.repositories.verifyaccount.model

import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.service.IRequestParameters

data class ResendVerificationEmailRequestParameter(
    val email: String,
    val country: Country,
    val language: String
) : IRequestParameters
