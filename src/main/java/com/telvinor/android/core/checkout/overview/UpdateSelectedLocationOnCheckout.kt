package com.telvinor.android.core.checkout.overview

import javax.inject.Inject

/** Moves the selected location to the address typed at checkout; the place-order job types none. */
class UpdateSelectedLocationOnCheckout @Inject constructor()
