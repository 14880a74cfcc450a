/*
 * Names the four screens a payment method choice can lead to; showFragment picks one action for
 * each.
 */
package com.telvinor.android.checkout.paymentmethodselection

enum class PaymentMethodDestinationFragmentType {
    FRAGMENT_TAKEAWAY_PAY,
    FRAGMENT_ADD_VOUCHER,
    FRAGMENT_VOUCHER_DETAILS,
    FRAGMENT_RECURRING_PAYMENT
}
