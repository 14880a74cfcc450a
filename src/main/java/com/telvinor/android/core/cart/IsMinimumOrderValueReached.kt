package com.telvinor.android.core.cart

import javax.inject.Inject

/** Whether the basket reaches the minimum order value; PlaceOrder makes this check itself. */
class IsMinimumOrderValueReached @Inject constructor()
