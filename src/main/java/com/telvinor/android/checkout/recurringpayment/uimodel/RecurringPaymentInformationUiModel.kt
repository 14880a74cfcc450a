/*
 * Holds the display values RecurringPaymentInformationUiMapper produces; icon is a resource id or
 * 0.
 */
package com.telvinor.android.checkout.recurringpayment.uimodel

data class RecurringPaymentInformationUiModel(
    val toolbarTitle: String,
    val icon: Int,
    val title: String,
    val content: String,
    val primaryButtonTitle: String,
    val secondaryButtonTitle: String
)
