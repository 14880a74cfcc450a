/*
 * Builds the card model for a Takeaway Pay allowance. The localized title carries the formatted
 * allowance amount, and the description adds the company name when one is known.
 */
package com.telvinor.android.checkout.paymentmethod.uimapper

import com.telvinor.android.asCurrencyString
import com.telvinor.android.checkout.R
import com.telvinor.android.checkout.paymentmethod.uimodel.AllowanceCardUiModel
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.paymentmethod.TakeawayPayAllowance
import javax.inject.Inject

internal class AllowanceCardUiMapper @Inject constructor() {
    fun mapToUiModel(
        allowance: TakeawayPayAllowance,
        reference: String?,
        country: Country,
        language: Language
    ): AllowanceCardUiModel {
        val amount = allowance.amount.asCurrencyString(country, language)
        // The translated text holds a literal $amount placeholder; the escaped dollar keeps Kotlin
        // from treating it as a string template.
        val creditTitle = TextProvider.get(area = "checkout2", key = "pay_with", subArea = "card_name_takeaway_pay")
            .replace("\$amount", amount)

        val takeawayPayScreenTitle = TextProvider.get(area = "checkout2", key = "takeaway_pay_screen", subArea = "title")
        // With companyName "X" this gives "<screen title> - X"; with a null companyName only the
        // screen title is used.
        val details = allowance.companyName?.let { "$takeawayPayScreenTitle - $it" } ?: takeawayPayScreenTitle

        return AllowanceCardUiModel(
            title = creditTitle,
            description = details,
            iconDrawableRes = R.drawable.ic_payment_takeaway_pay,
            companyReference = reference
        )
    }
}
