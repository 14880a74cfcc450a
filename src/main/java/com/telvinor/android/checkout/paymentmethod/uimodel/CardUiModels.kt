package com.telvinor.android.checkout.paymentmethod.uimodel

/** The button that opens the add-voucher screen. */
data class AddVoucherButtonUiModel(val text: String)

/** The company allowance card; [companyReference] is the reference entered for the order, if any. */
data class AllowanceCardUiModel(
    val title: String,
    val description: String,
    val iconDrawableRes: Int,
    val companyReference: String?
)

data class VoucherCardUiModel(
    val title: String,
    val description: String,
    val iconDrawableRes: Int
)
