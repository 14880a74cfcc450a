package com.telvinor.android.domain.paymentmethod

/**
 * How an order is paid: a method for what is left after the voucher and the allowance.
 */
data class Payment(
    val paymentMethod: SelectedPaymentMethod?,
    val allowance: TakeawayPayAllowance?,
    val voucher: Voucher?
) {
    val paymentMethodId: Int? get() = paymentMethod?.id
}
