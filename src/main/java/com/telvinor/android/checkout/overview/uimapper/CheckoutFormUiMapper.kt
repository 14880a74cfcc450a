package com.telvinor.android.checkout.overview.uimapper

import javax.inject.Inject

/** Builds the checkout form's screen model; the place-order job shows no form. */
class CheckoutFormUiMapper @Inject constructor()
