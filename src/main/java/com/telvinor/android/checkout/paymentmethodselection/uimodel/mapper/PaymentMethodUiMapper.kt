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
import com.telvinor.android.ui.util.bancontactAtHomeIcon
import com.telvinor.android.ui.util.bancontactIcon
import com.telvinor.android.ui.util.cashIcon
import com.telvinor.android.ui.util.creditCardAtHomeIcon
import com.telvinor.android.ui.util.creditCardIcon
import com.telvinor.android.ui.util.googlePayIcon
import com.telvinor.android.ui.util.idealIcon
import com.telvinor.android.ui.util.klarnaIcon
import com.telvinor.android.ui.util.mealVoucherIcon
import com.telvinor.android.ui.util.payuIcon
import com.telvinor.android.ui.util.pinAtHomeIcon
import com.telvinor.android.ui.util.paypalIcon
import com.telvinor.android.ui.util.postFinanceIcon
import com.telvinor.android.ui.util.sodexoIcon
import com.telvinor.android.ui.util.takeawayPayIcon
import com.telvinor.android.ui.util.voucherIcon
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
        val paymentMethodIds: MutableList<Int> = mutableListOf()

        // 34: Takeaway Pay
        if (allowance != null && restaurantAllowsOnlinePayment) {
            paymentMethodIds.add(34)
        }
        // Methods without an id are dropped and the rest keep their incoming order.
        paymentMethods
            .map { paymentMethod -> paymentMethod.id?.toInt() }
            .forEach { paymentMethodId ->
                if (paymentMethodId != null) {
                    paymentMethodIds.add(paymentMethodId)
                }
            }

        // 13: paper voucher, moved to the end and only kept when online payment is allowed
        if (paymentMethodIds.contains(13)) {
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
            val isEnabled = getIsEnabledPayment(paymentMethodId, allowance)
            val isSelected = getIsSelectedPayment(selectedPayment, paymentMethodId, isEnabled)
            PaymentMethodListItem(
                paymentId = paymentMethodId,
                icon = icon,
                title = title,
                description = description,
                showCaret = showCaret,
                isRecurringPayment = false,
                isSelected = isSelected,
                isEnabled = isEnabled
            )
        }
    }

    @DrawableRes
    fun getPaymentMethodIcon(paymentMethodId: Int): Int {
        return when (paymentMethodId) {
            0 -> cashIcon
            3 -> idealIcon
            6 -> creditCardIcon
            4 -> creditCardAtHomeIcon
            2 -> pinAtHomeIcon
            34 -> takeawayPayIcon
            9 -> mealVoucherIcon
            13 -> voucherIcon
            16 -> bancontactIcon
            26 -> postFinanceIcon
            36 -> sodexoIcon
            20 -> bancontactAtHomeIcon
            30 -> googlePayIcon
            31 -> payuIcon
            15 -> klarnaIcon
            18 -> paypalIcon
            else -> cashIcon
        }
    }

    private fun getPaymentMethodTitle(
        paymentMethodId: Int,
        allowance: TakeawayPayAllowance?,
        country: Country,
        language: Language
    ) = when (paymentMethodId) {
        // Without an allowance the amount shown is a formatted zero.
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
        // The cash and iDEAL texts depend on whether that row is the current selection.
        val isSelected = selectedPayment.paymentMethod?.id == paymentMethodId
        return when (paymentMethodId) {
            // cash
            0 -> {
                if (isSelected) {
                    // If the selected method is not the Cash type or carries no cash option, no
                    // description is shown.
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
                // Once iDEAL is selected, the chosen bank's name is shown, or nothing if no bank
                // is set; otherwise a prompt to pick a bank.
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
        // A disabled row is never shown as selected, even if it was chosen before.
        return if (isEnabled) {
            // The 34 and 13 branches ignore paymentMethod, so the Takeaway Pay or voucher row can
            // be selected next to the chosen method, e.g. a voucher plus cash.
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
