/*
 * Turns the available payment methods into display rows for the payment-method list. It first
 * builds an ordered list of ids, then derives each row's title, icon, caret, description, enabled
 * flag and selected flag through the private helpers. Selection is computed after the enabled flag
 * and depends on it, so a disabled row is never shown as selected. Every row gets
 * isRecurringPayment = false; recurringPaymentMethodIds only decide whether the caret is shown.
 */
package com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper

import androidx.annotation.DrawableRes
import com.telvinor.android.asCurrencyString
import com.telvinor.android.checkout.paymentmethodselection.uimodel.PaymentMethodListItem
import com.telvinor.android.common.TextProvider
import com.telvinor.android.common.tools.getPaymentMethodName
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.domain.paymentmethod.Payment
import com.telvinor.android.domain.paymentmethod.PaymentMethod
import com.telvinor.android.domain.paymentmethod.SelectedPaymentMethod
import com.telvinor.android.domain.paymentmethod.TakeawayPayAllowance
import com.telvinor.android.ui.util.getBancontactAtHomeIcon
import com.telvinor.android.ui.util.getBancontactIcon
import com.telvinor.android.ui.util.getCashIcon
import com.telvinor.android.ui.util.getCreditCardAtHomeIcon
import com.telvinor.android.ui.util.getCreditCardIcon
import com.telvinor.android.ui.util.getGooglePayIcon
import com.telvinor.android.ui.util.getIdealIcon
import com.telvinor.android.ui.util.getKlarnaIcon
import com.telvinor.android.ui.util.getMealVoucherIcon
import com.telvinor.android.ui.util.getPayuIcon
import com.telvinor.android.ui.util.getPinAtHomeIcon
import com.telvinor.android.ui.util.getPaypalIcon
import com.telvinor.android.ui.util.getPostFinanceIcon
import com.telvinor.android.ui.util.getSodexoIcon
import com.telvinor.android.ui.util.getTakeawayPayIcon
import com.telvinor.android.ui.util.getVoucherIcon
import java.math.BigDecimal
import javax.inject.Inject

class PaymentMethodUiMapper @Inject constructor() {

    fun mapToListItems(
        paymentMethods: List<PaymentMethod>,
        restaurantAllowsOnlinePayment: Boolean,
        selectedPayment: Payment,
        recurringPaymentMethodIds: List<Int>,
        allowance: TakeawayPayAllowance? = null,
        orderSubTotal: BigDecimal,
        country: Country,
        language: Language
    ): List<PaymentMethodListItem> {
        // Holds the ids in display order; the list of rows returned follows this order.
        val paymentMethodIds: MutableList<Int> = mutableListOf()

        // 34: Takeaway Pay
        if (allowance != null && restaurantAllowsOnlinePayment) {
            paymentMethodIds.add(34)
        }
        // Methods whose id is null are left out, so they get no row.
        paymentMethods
            .map { paymentMethod -> paymentMethod.id?.toInt() }
            .forEach { paymentMethodId ->
                if (paymentMethodId != null) {
                    paymentMethodIds.add(paymentMethodId)
                }
            }

        // 13: paper voucher, moved to the end and only kept when online payment is allowed
        if (paymentMethodIds.contains(13)) {
            // Only the first 13 is removed and re-appended. For example, [0, 13, 3] becomes [0, 3,
            // 13] when online payment is allowed and [0, 3] when it is not.
            paymentMethodIds.removeAt(paymentMethodIds.indexOf(13))
            if (restaurantAllowsOnlinePayment) {
                paymentMethodIds.add(13)
            }
        }

        return paymentMethodIds.map { paymentMethodId ->

            val title = getPaymentMethodTitle(paymentMethodId, allowance, country, language)
            val icon = getPaymentMethodIcon(paymentMethodId)
            val showCaret = getShouldShowCaret(
                paymentMethodId,
                recurringPaymentMethodIds.contains(paymentMethodId),
                selectedPayment
            )
            val description =
                getPaymentMethodDescription(
                    paymentMethodId,
                    selectedPayment,
                    orderSubTotal,
                    country,
                    language
                )
            // Must be computed before isSelected, which returns false for disabled rows.
            val isEnabled = getIsEnabledPayment(paymentMethodId, allowance)
            val isSelected = getIsSelectedPayment(selectedPayment, paymentMethodId, isEnabled)
            PaymentMethodListItem(
                id = paymentMethodId,
                icon = icon,
                title = title,
                description = description,
                shouldShowCaret = showCaret,
                isRecurringPayment = false,
                isSelected = isSelected,
                isEnabled = isEnabled
            )
        }
    }

    /**
     * Returns a drawable resource id. Any id not listed falls back to the cash icon.
     */
    @DrawableRes
    fun getPaymentMethodIcon(paymentMethodId: Int): Int {
        return when (paymentMethodId) {
            0 -> getCashIcon()
            3 -> getIdealIcon()
            6 -> getCreditCardIcon()
            4 -> getCreditCardAtHomeIcon()
            2 -> getPinAtHomeIcon()
            34 -> getTakeawayPayIcon()
            9 -> getMealVoucherIcon()
            13 -> getVoucherIcon()
            16 -> getBancontactIcon()
            26 -> getPostFinanceIcon()
            36 -> getSodexoIcon()
            20 -> getBancontactAtHomeIcon()
            30 -> getGooglePayIcon()
            31 -> getPayuIcon()
            15 -> getKlarnaIcon()
            18 -> getPaypalIcon()
            else -> getCashIcon()
        }
    }

    private fun getPaymentMethodTitle(
        paymentMethodId: Int,
        allowance: TakeawayPayAllowance?,
        country: Country,
        language: Language
    ) = when (paymentMethodId) {
        // The title is the formatted allowance amount followed by a space and the label. With no
        // allowance, the amount shown is BigDecimal.ZERO formatted.
        34 ->
            "${(allowance?.amount ?: BigDecimal.ZERO).asCurrencyString(
                country,
                language
            )} ${TextProvider.get("checkout", "payment", "takeaway_pay_allowance")}"
        else -> TextProvider.get(paymentMethodId.getPaymentMethodName())
    }

    @Suppress("ComplexMethod")
    private fun getPaymentMethodDescription(
        paymentMethodId: Int,
        selectedPayment: Payment,
        orderSubTotal: BigDecimal,
        country: Country,
        language: Language
    ): String? {
        // Only ids 0, 3 and 34 ever get a description. For 0 and 3, the text changes depending on
        // whether that method is the one currently selected.
        val isSelected = selectedPayment.paymentMethod?.id == paymentMethodId
        return when (paymentMethodId) {
            // cash
            0 -> {
                if (isSelected) {
                    // The label and the amount are joined with no separator between them. The
                    // result is null if the selected method is not SelectedPaymentMethod.Cash or
                    // carries no cash option.
                    when (val cashPayment =
                        (selectedPayment.paymentMethod as? SelectedPaymentMethod.Cash)?.cashPayment) {
                        is CashPaymentOption.ExactAmount -> {
                            "${TextProvider.get(
                                "checkout",
                                "payment",
                                "exact_cash"
                            )}${orderSubTotal.asCurrencyString(country, language)}"
                        }
                        is CashPaymentOption.Composition -> {
                            "${TextProvider.get(
                                "checkout",
                                "payment",
                                "cash_amount"
                            )}${cashPayment.compositionTotal.asCurrencyString(country, language)}"
                        }
                        else -> null
                    }
                } else {
                    null
                }
            }
            // iDEAL
            3 -> {
                // When iDEAL is selected, the description is the chosen bank's name, or null if
                // there is none. Otherwise it is a prompt to pick a bank.
                if (isSelected) {
                    (selectedPayment.paymentMethod as? SelectedPaymentMethod.Ideal)?.bank?.name
                } else {
                    TextProvider.get("checkout2", "pay_with", "ideal_select_your_bank")
                }
            }
            // Takeaway Pay
            34 -> TextProvider.get("checkout", "payment", "takeaway_pay")
            else -> null
        }
    }

    /**
     * && binds tighter than ||, so the allowance check applies only to id 34. Recurring methods
     * and ids 0, 3 and 13 always show the caret.
     */
    @Suppress("ComplexCondition")
    private fun getShouldShowCaret(
        id: Int,
        isRecurringPayment: Boolean,
        selectedPayment: Payment
    ) = isRecurringPayment ||
        id == 0 ||
        id == 3 ||
        id == 13 ||
        id == 34 && selectedPayment.allowance != null

    /**
     * compareTo ignores scale, so an allowance of 0.00 counts as zero and disables the row.
     * BigDecimal.compareTo returns only -1, 0 or 1, so == 1 means strictly positive.
     */
    private fun getIsEnabledPayment(
        id: Int,
        allowance: TakeawayPayAllowance?
    ) = when (id) {
        34 ->
            allowance != null &&
                allowance.amount.compareTo(BigDecimal.ZERO) == 1 &&
                allowance.isAvailable()
        else -> true
    }

    @Suppress("ComplexCondition")
    private fun getIsSelectedPayment(
        selectedPayment: Payment,
        paymentId: Int,
        isEnabled: Boolean
    ): Boolean {
        // The checks run in order: 34 counts as selected whenever the payment carries an
        // allowance, 13 whenever it carries a voucher, and other ids when they match the selected
        // method's id. So an allowance together with a selected method can mark two rows as
        // selected.
        return if (isEnabled) {
            when {
                paymentId == 34 && selectedPayment.allowance !=
                    null -> true
                paymentId == 13 && selectedPayment.voucher !=
                    null -> true
                selectedPayment.paymentMethod?.id == paymentId -> true
                else -> false
            }
        } else {
            false
        }
    }
}
