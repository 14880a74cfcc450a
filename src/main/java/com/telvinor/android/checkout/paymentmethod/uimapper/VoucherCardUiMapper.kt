package com.telvinor.android.checkout.paymentmethod.uimapper

import com.telvinor.android.asCurrencyString
import com.telvinor.android.checkout.R
import com.telvinor.android.checkout.paymentmethod.uimodel.VoucherCardUiModel
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.paymentmethod.CreditVoucher
import com.telvinor.android.domain.paymentmethod.DiscountVoucher
import com.telvinor.android.domain.paymentmethod.Voucher
import javax.inject.Inject

internal class VoucherCardUiMapper @Inject constructor() {
    fun mapToUiModel(
        voucher: Voucher,
        country: Country,
        language: Language
    ): VoucherCardUiModel {
        val voucherName = voucher.name
        // The card title is the current credit for credit vouchers; for discount vouchers a
        // positive percentage wins over the fixed amount, e.g. 10 gives "10 %". The lowercased
        // header text is appended after a space.
        val cardTitle = when (voucher) {
            is CreditVoucher -> voucher.currentCredit.asCurrencyString(country, language)

            is DiscountVoucher -> {
                if (voucher.discountPercentage > 0) {
                    "${voucher.discountPercentage} %"
                } else {
                    voucher.discountAmount.asCurrencyString(country, language)
                }
            }
        } + " " + TextProvider.get(area = "checkout2", key = "voucher_screen", subArea = "header").lowercase()

        // The amount text goes into the card title and the voucher name into the description.
        return VoucherCardUiModel(
            title = cardTitle,
            description = voucherName,
            iconDrawableRes = R.drawable.ic_payment_voucher,
        )
    }
}
