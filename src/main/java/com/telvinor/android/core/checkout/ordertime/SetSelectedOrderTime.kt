package com.telvinor.android.core.checkout.ordertime

import javax.inject.Inject

/** Chooses the order time; the place-order job shows no picker. */
class SetSelectedOrderTime @Inject constructor()
