package com.telvinor.android.domain.paymentmethod

import com.telvinor.android.domain.ordermode.OrderMode

/** Methods paid at the door (cash, pin, credit card or Bancontact at home, meal voucher, cheque). */
private val offlinePaymentMethodIds = setOf(0, 2, 4, 9, 17, 20)

/** Methods that a courier brings a terminal for, so only for delivery. */
private val deliveryOnlyPaymentMethodIds = setOf(2, 4, 20)

fun isOnlinePayment(paymentMethodId: Int): Boolean = paymentMethodId !in offlinePaymentMethodIds

@get:JvmName("isOnlinePaymentProperty")
val Int.isOnlinePayment: Boolean get() = isOnlinePayment(this)

fun isPaymentMethodSupported(paymentMethodId: Int, orderMode: OrderMode): Boolean =
    paymentMethodId !in deliveryOnlyPaymentMethodIds || orderMode == OrderMode.DELIVERY
