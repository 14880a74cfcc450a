package com.telvinor.android.checkout.voucher.voucherinfo.uimodel

/**
 * The voucher details screen; [cardInfo] is the voucher's rule (its minimum amount or required
 * product), a warning while the order does not meet it.
 */
data class VoucherInformationUiModel(
    val toolbarTitle: String?,
    val cardTitle: CharSequence?,
    val cardIcon: Int?,
    val cardDescription: String?,
    val buttonText: CharSequence?,
    val cardInfo: CardInfo?
) {
    data class CardInfo(val text: String?, val isWarning: Boolean)
}
