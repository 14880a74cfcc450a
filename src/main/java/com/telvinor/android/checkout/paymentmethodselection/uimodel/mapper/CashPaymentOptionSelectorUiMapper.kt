/*
 * Builds the model for the cash-option picker dialog. Each CashPaymentOption becomes a labelled
 * Option that carries the domain object itself. The title and button labels are looked up through
 * TextProvider. The pre-selected row is found by the option's position in the input list.
 */
package com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper

import com.telvinor.android.asCurrencyString
import com.telvinor.android.checkout.paymentmethodselection.uimodel.ListSelectorUiModel
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import java.math.BigDecimal
import javax.inject.Inject

class CashPaymentOptionSelectorUiMapper @Inject constructor() {

    fun mapToUiModel(
        cashPaymentOptions: List<CashPaymentOption>,
        selectedCashPaymentOption: CashPaymentOption?,
        orderSubtotal: BigDecimal,
        country: Country,
        language: Language
    ): ListSelectorUiModel<CashPaymentOption> {
        // Options keep the input order, so option i in the model is cashPaymentOptions[i]. A
        // Composition is labelled with its own formatted compositionTotal. An ExactAmount uses a
        // localized template filled with the formatted order subtotal.
        val cashPaymentListItems = cashPaymentOptions.map { cashPaymentOption ->
            ListSelectorUiModel.Option(
                text = when (cashPaymentOption) {
                    is CashPaymentOption.Composition -> {
                        cashPaymentOption.compositionTotal.asCurrencyString(country, language)
                    }
                    is CashPaymentOption.ExactAmount -> {
                        TextProvider.get(
                            "checkout2",
                            "pay_with",
                            "cash_amount"
                        ).replace(
                            "\$amount",
                            orderSubtotal.asCurrencyString(
                                country,
                                language
                            )
                        )
                    }
                },
                domainModel = cashPaymentOption
            )
        }
        // selectedIndex comes from indexOf, so a null selection or one not in the list gives -1.
        // With equal duplicates, the first match is used.
        return ListSelectorUiModel(
            title = TextProvider.get("checkout", "payment", "cash_amount"),
            options = cashPaymentListItems,
            selectedIndex = cashPaymentOptions.indexOf(selectedCashPaymentOption),
            positiveButtonText = TextProvider.get("takeaway", "dialog", "select_dialog"),
            negativeButtonText = TextProvider.get("takeaway", "dialog", "cancel_dialog")
        )
    }
}
