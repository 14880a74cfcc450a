package com.telvinor.android.checkout.paymentmethodselection.uimodel

/** One row of the payment-method list. */
data class PaymentMethodListItem(
    val id: Int,
    val icon: Int,
    val title: String,
    val description: String?,
    val shouldShowCaret: Boolean,
    val isRecurringPayment: Boolean,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val isLoading: Boolean = false
)
