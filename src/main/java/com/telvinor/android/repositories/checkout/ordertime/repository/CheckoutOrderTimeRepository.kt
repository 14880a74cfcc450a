package com.telvinor.android.repositories.checkout.ordertime.repository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The order time chosen at checkout per restaurant, for the app's run: a time string of the
 * restaurant's possible order times, or "ASAP" (also when none was chosen).
 */
@Singleton
class CheckoutOrderTimeRepository @Inject constructor() {
    private val orderTimes = mutableMapOf<String, String>()

    fun getCurrentOrderTime(restaurantId: String): String? = synchronized(orderTimes) { orderTimes[restaurantId] ?: ASAP }

    companion object {
        const val ASAP = "ASAP"
    }
}
