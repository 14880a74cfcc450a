package com.telvinor.android.checkout.overview.uimapper

import javax.inject.Inject

/** Builds the overview's order summary; the place-order job shows none. */
class OrderDetailsUiMapper @Inject constructor()
