/*
 * Builds the texts and icon for the recurring-payment information screen from a payment method id.
 * mapToUiModel is the only entry point. It looks up the localized method name through TextProvider
 * and uses it as both toolbar title and title. It also picks an icon by id and fills the body
 * template with that name.
 */
package com.telvinor.android.checkout.recurringpayment.uimapper

import com.telvinor.android.checkout.recurringpayment.uimodel.RecurringPaymentInformationUiModel
import com.telvinor.android.common.TextProvider
import com.telvinor.android.common.tools.getPaymentMethodName
import com.telvinor.android.ui.util.getCreditCardIcon
import com.telvinor.android.ui.util.getPaypalIcon
import com.telvinor.android.ui.util.getSodexoIcon
import javax.inject.Inject

class RecurringPaymentInformationUiMapper @Inject constructor() {
    fun mapToUiModel(paymentMethodId: Int): RecurringPaymentInformationUiModel =
        RecurringPaymentInformationUiModel(
            toolbarTitle = getPaymentMethodName(paymentMethodId),
            icon = getIcon(paymentMethodId),
            title = getPaymentMethodName(paymentMethodId),
            content = getContent(paymentMethodId),
            primaryButtonTitle = TextProvider.get("checkout2", "disconnect_saved_payment_screen", "button_use_title"),
            secondaryButtonTitle = TextProvider.get("checkout2", "disconnect_saved_payment_screen", "button_disconnect_title")
        )

    private fun getPaymentMethodName(paymentMethodId: Int): String = TextProvider.get(paymentMethodId.getPaymentMethodName())

    /**
     * Only ids 18, 6 and 36 get an icon getter; any other id yields 0.
     */
    private fun getIcon(paymentMethodId: Int): Int =
        when (paymentMethodId) {
            18 -> getPaypalIcon()
            6 -> getCreditCardIcon()
            36 -> getSodexoIcon()
            else -> 0
        }

    /**
     * The {{paymentMethod}} placeholder becomes the bold Markdown name, then each CRLF becomes a
     * blank line, e.g. "A {{paymentMethod}}\r\nB" turns into "A **Name**  \n  \nB".
     */
    private fun getContent(paymentMethodId: Int): String =
        TextProvider.get("checkout2", "disconnect_saved_payment_screen", "body")
            .replace("{{paymentMethod}}", "**${getPaymentMethodName(paymentMethodId)}**")
            .replace("\r\n", "  \n  \n") // two trailing spaces make a Markdown line break
}
