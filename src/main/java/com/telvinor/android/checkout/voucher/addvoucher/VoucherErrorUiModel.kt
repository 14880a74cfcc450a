package com.telvinor.android.checkout.voucher.addvoucher

/** Why the voucher code was not applied, as shown under the input field. */
data class VoucherErrorUiModel(val message: String)
