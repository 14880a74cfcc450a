/*
 * Fills the recurring-payment password screen texts from TextProvider, substituting the platform
 * name and the localized payment method name.
 */
package com.telvinor.android.checkout.recurringpaymentauthentication

import com.telvinor.android.common.TextProvider
import com.telvinor.android.common.tools.getPaymentMethodName
import javax.inject.Inject

class RecurringPaymentAuthenticationUiMapper @Inject constructor() {
    fun mapToUiModel(
        paymentMethodId: Int,
        platformName: String
    ): RecurringPaymentAuthenticationUiModel = RecurringPaymentAuthenticationUiModel(
        title = TextProvider.get("checkout", "recurring_payment", "enter_password")
            .replace("\$countryname", platformName),
        description = TextProvider.get("checkout", "recurring_payment", "recurring_payment_password")
            .replace("\$countryname", platformName)
            .replace("\$paymentMethod", TextProvider.get(paymentMethodId.getPaymentMethodName())),
        linkText = TextProvider.get("checkout", "recurring_payment", "forgot_password"),
        labelText = TextProvider.get("checkout", "recurring_payment", "password"),
        buttonText = TextProvider.get("checkout", "recurring_payment", "send_password_button")
    )
}
