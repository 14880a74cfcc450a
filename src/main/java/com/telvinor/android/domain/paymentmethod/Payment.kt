package com.telvinor.android.domain.paymentmethod

/**
 * How an order is paid: a method for what is left after the voucher and the allowance. Without
 * one, the order that they cover goes as the allowance's (Takeaway Pay, 34) or else the
 * voucher's (13).
 */
data class Payment(
    val paymentMethod: SelectedPaymentMethod?,
    val allowance: TakeawayPayAllowance?,
    val voucher: Voucher?
) {
    val paymentMethodId: Int? get() = paymentMethod?.id ?: allowance?.let { 34 } ?: voucher?.let { 13 }
}
