/*
 * The five display texts of the recurring-payment authentication screen, as plain strings.
 */
package com.telvinor.android.checkout.recurringpaymentauthentication

data class RecurringPaymentAuthenticationUiModel(
    val title: String,
    val description: String,
    val linkText: String,
    val labelText: String,
    val buttonText: String
)
