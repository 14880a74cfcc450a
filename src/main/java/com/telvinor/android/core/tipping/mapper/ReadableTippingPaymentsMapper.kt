package com.telvinor.android.core.tipping.mapper

import javax.inject.Inject

/** Maps the tipping payment methods for display; no job here calls it. */
class ReadableTippingPaymentsMapper @Inject constructor()
