package com.telvinor.android.core.checkout.ordertime

import javax.inject.Inject

/** The basket's products missing at a time; PlaceOrder makes this check itself. */
class GetUnavailableProductsForBasket @Inject constructor()
