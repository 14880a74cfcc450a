package com.telvinor.android.orderdetails.mapper

import javax.inject.Inject

/** Maps the order's tipping state for the tip screen; no job here calls it. */
class TippingUiModelMapper @Inject constructor()
