package com.telvinor.android.checkout.paymentmethod.uimodel

/**
 * Null texts are optional content; the two boolean flags always carry a value.
 */
data class PaymentMethodCardUiModel(
        val title: String,
        val icon: Int,
        val description: String,
        val extraInfo: String?,
        val completed: Boolean,
        val buttonText: String?,
        val recurringPaymentSwitchText: String?,
        val recurringPaymentSwitchState: Boolean
)
