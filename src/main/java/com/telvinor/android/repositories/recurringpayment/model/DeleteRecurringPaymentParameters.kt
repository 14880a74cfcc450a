/*
 * Request parameters for deleting one recurring payment method, carrying the caller's identity,
 * login state and country along with the method id.
 */
package com.telvinor.android.repositories.recurringpayment.model

import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.service.IRequestParameters

data class DeleteRecurringPaymentParameters(
    val paymentMethodId: Int,
    val clientId: String?,
    val username: String?,
    val token: String?,
    val isLoggedIn: Boolean,
    val country: Country
) : IRequestParameters
