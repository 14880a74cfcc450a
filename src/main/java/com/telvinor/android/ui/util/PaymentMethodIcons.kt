/*
 * Gives each payment method its drawable resource id through top-level functions. The JvmName
 * annotation makes Java callers see them as static methods of a class named PaymentMethodIcons.
 */
@file:JvmName("PaymentMethodIcons")

package com.telvinor.android.ui.util

import androidx.annotation.DrawableRes
import com.telvinor.android.ui.R

/* The payment methods' icons. */

@DrawableRes fun getCashIcon(): Int = R.drawable.ic_payment_cash
@DrawableRes fun getCreditCardIcon(): Int = R.drawable.ic_payment_creditcard
@DrawableRes fun getMealVoucherIcon(): Int = R.drawable.ic_payment_mealvoucher
@DrawableRes fun getVoucherIcon(): Int = R.drawable.ic_payment_voucher
/**
 * Bancontact and credit card each have a separate at-home icon besides the online one, so the two
 * variants use different getters.
 */
@DrawableRes fun getBancontactAtHomeIcon(): Int = R.drawable.ic_payment_bancontact_at_home
@DrawableRes fun getPostFinanceIcon(): Int = R.drawable.ic_payment_postfinance
@DrawableRes fun getTakeawayPayIcon(): Int = R.drawable.ic_payment_takeaway_pay
@DrawableRes fun getSodexoIcon(): Int = R.drawable.ic_payment_sodexo
@DrawableRes fun getPinAtHomeIcon(): Int = R.drawable.ic_payment_pin_at_home
@DrawableRes fun getIdealIcon(): Int = R.drawable.ic_payment_ideal
@DrawableRes fun getCreditCardAtHomeIcon(): Int = R.drawable.ic_payment_creditcard_at_home
@DrawableRes fun getGooglePayIcon(): Int = R.drawable.ic_payment_googlepay
@DrawableRes fun getPayuIcon(): Int = R.drawable.ic_payment_payu
@DrawableRes fun getKlarnaIcon(): Int = R.drawable.ic_payment_klarna
@DrawableRes fun getBancontactIcon(): Int = R.drawable.ic_payment_bancontact
@DrawableRes fun getChequeIcon(): Int = R.drawable.ic_payment_cheque
@DrawableRes fun getPaypalIcon(): Int = R.drawable.ic_payment_paypal
