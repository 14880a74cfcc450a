package com.telvinor.android.core.tipping.usecase

import javax.inject.Inject

/** The payment methods a tip can be paid with; no job here calls it. */
class GetTippingPaymentMethods @Inject constructor()
