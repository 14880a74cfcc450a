/*
 * Exposes the online-payment check as an Int extension call: 6.isOnlinePayment() is true, and
 * 0.isOnlinePayment() is false.
 */
@file:JvmName("IsOnlinePaymentExtension")

package com.telvinor.android.domain.paymentmethod

fun Int.isOnlinePayment(): Boolean = isOnlinePayment(this)
