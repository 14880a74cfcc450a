package com.telvinor.android.core.tipping.usecase

import javax.inject.Inject

/** The payment status of a tip; no job here calls it. */
class GetTippingPaymentStatus @Inject constructor()
