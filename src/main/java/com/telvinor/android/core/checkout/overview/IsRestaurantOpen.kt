package com.telvinor.android.core.checkout.overview

import javax.inject.Inject

/** Whether the restaurant is open; the place-order job does not ask. */
class IsRestaurantOpen @Inject constructor()
