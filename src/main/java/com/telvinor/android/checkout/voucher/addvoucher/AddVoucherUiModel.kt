/*
 * Holds the five texts shown once initial data has loaded.
 */
package com.telvinor.android.checkout.voucher.addvoucher

data class AddVoucherUiModel(
    val toolbarTitle: String,
    val cardTitle: String,
    val contentText: String,
    val inputFieldLabel: String,
    val buttonText: String
)
