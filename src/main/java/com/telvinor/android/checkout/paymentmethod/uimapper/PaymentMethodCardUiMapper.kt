/*
 * Turns the selected payment method into the checkout payment card model, or null when nothing is
 * selected. mapToUiModel builds each field separately from the method's id and subtype: a title
 * that changes when a voucher or allowance is also applied, an icon picked by id, a name with a
 * cash-amount or iDEAL-bank suffix, a cost or notice line, and the stored-details offer. All texts
 * come from TextProvider lookups, with placeholders replaced by formatted amounts.
 */
package com.telvinor.android.checkout.paymentmethod.uimapper

import com.telvinor.android.asCurrencyString
import com.telvinor.android.checkout.paymentmethod.uimodel.PaymentMethodCardUiModel
import com.telvinor.android.common.TextProvider
import com.telvinor.android.common.tools.getPaymentMethodName
import com.telvinor.android.common.tools.getPaymentMethodNameLowercase
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.domain.paymentmethod.SelectedPaymentMethod
import com.telvinor.android.domain.paymentmethod.TransactionCost
import com.telvinor.android.repositories.config.country.getUsesServiceFee
import com.telvinor.android.repositories.recurringpayment.model.RecurringPaymentStatus
import com.telvinor.android.ui.util.getBancontactAtHomeIcon
import com.telvinor.android.ui.util.getBancontactIcon
import com.telvinor.android.ui.util.getCashIcon
import com.telvinor.android.ui.util.getChequeIcon
import com.telvinor.android.ui.util.getCreditCardAtHomeIcon
import com.telvinor.android.ui.util.getCreditCardIcon
import com.telvinor.android.ui.util.getGooglePayIcon
import com.telvinor.android.ui.util.getIdealIcon
import com.telvinor.android.ui.util.getKlarnaIcon
import com.telvinor.android.ui.util.getMealVoucherIcon
import com.telvinor.android.ui.util.getPayuIcon
import com.telvinor.android.ui.util.getPaypalIcon
import com.telvinor.android.ui.util.getPinAtHomeIcon
import com.telvinor.android.ui.util.getPostFinanceIcon
import com.telvinor.android.ui.util.getSodexoIcon
import com.telvinor.android.ui.util.getTakeawayPayIcon
import com.telvinor.android.ui.util.getVoucherIcon
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

internal class PaymentMethodCardUiMapper @Inject constructor() {
    /**
     * Returns null for a null paymentMethod. Only the keys of recurringPaymentStatus are used, as
     * ids of already saved methods, and savedRecurringPaymentId marks whose stored details are
     * selected.
     */
    fun mapToUiModel(
        paymentMethod: SelectedPaymentMethod?,
        subtotal: BigDecimal,
        recurringPaymentStatus: Map<Int, RecurringPaymentStatus>,
        savedRecurringPaymentId: Int?,
        hasVoucher: Boolean,
        hasAllowance: Boolean,
        isLoggedIn: Boolean,
        country: Country,
        language: Language,
        isSodexoChainedEnabled: Boolean,
    ): PaymentMethodCardUiModel? = paymentMethod?.let {
        // A second title variant is used whenever a voucher or allowance is applied alongside this
        // method.
        val cardTitle = if (hasVoucher || hasAllowance) {
            TextProvider.get(area = "checkout2", key = "payment", subArea = "title2")
        } else {
            TextProvider.get(area = "checkout2", key = "payment", subArea = "title")
        }

        // Ids not listed here fall back to the cash icon rather than failing.
        val iconResource = when (paymentMethod.id) {
            0 -> getCashIcon()
            6 -> getCreditCardIcon()
            9 -> getMealVoucherIcon()
            13 -> getVoucherIcon()
            20 -> getBancontactAtHomeIcon()
            26 -> getPostFinanceIcon()
            34 -> getTakeawayPayIcon()
            36 -> getSodexoIcon()
            2 -> getPinAtHomeIcon()
            3 -> getIdealIcon()
            4 -> getCreditCardAtHomeIcon()
            30 -> getGooglePayIcon()
            31 -> getPayuIcon()
            15 -> getKlarnaIcon()
            16 -> getBancontactIcon()
            17 -> getChequeIcon()
            18 -> getPaypalIcon()
            // Fallback for unknown payment methods
            else -> getCashIcon()
        }

        // Declared as var because the cash and iDEAL branches below append a suffix after " - ".
        var paymentName = TextProvider.get(key = paymentMethod.id.getPaymentMethodName())

        if ((paymentMethod is SelectedPaymentMethod.Cash) &&
            paymentMethod.cashPayment is CashPaymentOption.ExactAmount
        ) {
            // Exact-amount cash shows the subtotal: the name, then " - ", then the cash_amount
            // text with $amount set to the formatted subtotal.
            val cashExactAmount = subtotal.asCurrencyString(country, language)
            val cashExactAmountText = TextProvider.get(area = "checkout2", key = "pay_with", subArea = "cash_amount")
                .replace("\$amount", cashExactAmount)
            paymentName += " - $cashExactAmountText"
        } else if ((paymentMethod is SelectedPaymentMethod.Cash) &&
            paymentMethod.cashPayment is CashPaymentOption.Composition
        ) {
            // Composition cash shows the total of the chosen composition instead of the subtotal.
            val cashAmount = paymentMethod.cashPayment.compositionTotal.asCurrencyString(country, language)
            paymentName += " - $cashAmount"
        } else if (paymentMethod is SelectedPaymentMethod.Ideal) {
            // A missing iDEAL bank puts the error_ideal_bank text into the name, matching the
            // errorMessage and showChangeButton = false set below.
            paymentName += (
                " - ${paymentMethod.bank?.name
                    ?: TextProvider.get(area = "checkout2", key = "checkout_overview", subArea = "error_ideal_bank")}"
                )
        }

        // The cost line is chosen by priority: transaction-cost text if present, else the
        // exact-amount cash notice, else the chained-usage notice for id 36 when that flag is on,
        // else null. Percentages round up to one decimal place, e.g. 2.51 gives "2.6%".
        val paymentCosts = paymentMethod.transactionCost?.let { transactionCost ->
            val costs = when (transactionCost) {
                is TransactionCost.Percentage -> "${transactionCost.percentage.setScale(1, RoundingMode.CEILING)}%"
                is TransactionCost.Amount -> transactionCost.amount.asCurrencyString(country, language)
            }
            val lowercasePaymentName =
                paymentMethod.id.getPaymentMethodNameLowercase(language)
            // Service-fee countries put only the cost into $percentage, even for a fixed amount;
            // other countries also insert the lowercase method name.
            if (country.getUsesServiceFee()) {
                TextProvider.get(
                    area = "checkout2",
                    key = "checkout_overview",
                    subArea = "payment_service_fee_percentage"
                )
                    .replace("\$percentage", costs)
            } else {
                TextProvider.get(
                    area = "checkout2",
                    key = "checkout_overview",
                    subArea = "payment_cost"
                )
                    .replace("\$paymentmethod", lowercasePaymentName)
                    .replace("\$costs", costs)
            }
        } ?: ((paymentMethod as? SelectedPaymentMethod.Cash)?.let { cashSelected ->
            if (cashSelected.cashPayment is CashPaymentOption.ExactAmount) {
                TextProvider.get(
                    area = "checkout2",
                    key = "checkout_overview",
                    subArea = "payment_cash_exact_amount"
                )
            } else {
                // Composition cash yields null here, so the elvis chain falls through to the id 36
                // check.
                null
            }
        } ?: if (paymentMethod.id == 36 && isSodexoChainedEnabled) {
            TextProvider.get(
                area = "checkout",
                key = "payment",
                subArea = "sodexo_chained_usage_notice"
            )
        } else {
            null
        })
        // A method counts as saved when its id is a key in recurringPaymentStatus; the status
        // values are not inspected.
        val isSavedMethod =
            recurringPaymentStatus.keys.contains(paymentMethod.id)

        val useStoredDetails = paymentMethod.let {
            // The stored-details offer is null for ids 18 or 36 when logged out, for ids the
            // country does not enable for recurring payments, and for methods already saved.
            if ((
                (it.id == 18 || it.id == 36) &&
                    !isLoggedIn
                ) ||
                country.recurringPaymentsEnabled.contains(it.id) == false ||
                isSavedMethod
            ) {
                return@let null
            }
            TextProvider.get(
                area = "checkout2", key = "checkout_overview",
                subArea = "payment_use_stored_details"
            )
        }

        // True only when a saved recurring payment id exists and equals this method's id; a null
        // id gives false.
        val useStoredDetailsSelected = savedRecurringPaymentId?.let { id ->
            return@let paymentMethod.id == id
        } ?: false

        PaymentMethodCardUiModel(
            cardTitle = cardTitle,
            iconResource = iconResource,
            paymentMethodName = paymentName,
            paymentCosts = paymentCosts,
            showChangeButton = !(paymentMethod is SelectedPaymentMethod.Ideal && paymentMethod.bank == null),
            errorMessage = if (paymentMethod is SelectedPaymentMethod.Ideal &&
                paymentMethod.bank == null
            ) {
                // errorMessage and showChangeButton share the iDEAL-without-bank condition, so the
                // change button is off exactly when this error is set.
                TextProvider.get(
                    area = "checkout2",
                    key = "checkout_overview",
                    subArea = "error_ideal_bank"
                )
            } else {
                null
            },
            useStoredDetails = useStoredDetails,
            useStoredDetailsSelected = useStoredDetailsSelected
        )
    }
}
