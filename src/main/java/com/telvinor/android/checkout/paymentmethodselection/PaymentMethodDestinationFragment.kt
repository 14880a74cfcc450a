package com.telvinor.android.checkout.paymentmethodselection

/** The screen a tapped payment method leads to, for [paymentMethodId]. */
data class PaymentMethodDestinationFragment(
    val type: PaymentMethodDestinationFragmentType,
    val paymentMethodId: Int
)
