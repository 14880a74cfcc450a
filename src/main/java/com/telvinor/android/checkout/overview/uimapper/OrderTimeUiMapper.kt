package com.telvinor.android.checkout.overview.uimapper

import javax.inject.Inject

/** Builds the overview's order-time picker; the place-order job shows none. */
class OrderTimeUiMapper @Inject constructor()
