package com.telvinor.android.checkout.overview

/** A basket product that the chosen order time does not allow, with the time it can be had from. */
data class ProductNotAvailableForTimeUiModel(val name: String, val openingTime: String)
