/*
 * Builds the voucher details screen model from a voucher: its value as a currency amount or a
 * percentage, plus at most one rule line. The rule texts come from TextProvider, with the $minimum
 * or $product placeholder replaced by the amount or the product name.
 */
package com.telvinor.android.checkout.voucher.voucherinfo.uimapper

import com.telvinor.android.asCurrencyString
import com.telvinor.android.checkout.R
import com.telvinor.android.checkout.voucher.voucherinfo.uimodel.VoucherInformationUiModel
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.paymentmethod.CreditVoucher
import com.telvinor.android.domain.paymentmethod.DiscountVoucher
import com.telvinor.android.domain.paymentmethod.Voucher
import java.math.BigDecimal
import javax.inject.Inject

class VoucherInformationUiMapper @Inject constructor() {

    /**
     * The voucher's value and its rule: with [orderSubtotal], its minimum amount, a warning while
     * the subtotal is below it; with [requiredProduct], the product missing from the basket.
     */
    fun mapToUiModel(
        voucher: Voucher,
        orderSubtotal: BigDecimal? = null,
        requiredProduct: String? = null,
        country: Country,
        language: Language
    ): VoucherInformationUiModel {
        // The when has no else branch, so a new Voucher subtype will not compile here until it
        // gets a branch.
        val value = when (voucher) {
            is CreditVoucher -> voucher.currentCredit.asCurrencyString(country, language)
            is DiscountVoucher -> if (voucher.discountPercentage > 0) {
                "${voucher.discountPercentage} %"
            } else {
                // Any percentage above zero is shown with a space before the sign. Zero or less
                // shows discountAmount as currency instead.
                voucher.discountAmount.asCurrencyString(country, language)
            }
        }
        // The local val lets the null check below smart-cast it, which reading the property
        // directly may not allow.
        val minimumAmount = voucher.minimumAmount
        val cardInfo = when {
            // The minimum rule wins when requiredProduct is also given. It is shown even when the
            // subtotal meets it, just not as a warning: against a minimum of 10, a subtotal of 8
            // warns, while 12 or 10 does not. The comparison uses compareTo, so 10.00 and 10 count
            // as equal.
            orderSubtotal != null && minimumAmount != null -> VoucherInformationUiModel.CardInfo(
                TextProvider.get("checkout", "voucher", "minimum_error")
                    .replace("\$minimum", minimumAmount.asCurrencyString(country, language)),
                isWarning = orderSubtotal < minimumAmount
            )
            // Reached only when the subtotal or the minimum is missing. A required product always
            // shows as a warning, and with neither rule cardInfo is null.
            requiredProduct != null -> VoucherInformationUiModel.CardInfo(
                TextProvider.get("checkout", "voucher", "product_error").replace("\$product", requiredProduct),
                isWarning = true
            )
            else -> null
        }
        // cardIcon is the voucher drawable for both voucher types.
        return VoucherInformationUiModel(
            toolbarTitle = TextProvider.get("checkout2", "voucher_screen", "header"),
            cardTitle = voucher.name,
            cardIcon = R.drawable.ic_payment_voucher,
            cardDescription = value,
            buttonText = TextProvider.get("checkout2", "voucher_screen", "button_remove_voucher"),
            cardInfo = cardInfo
        )
    }
}
