package com.telvinor.android.repositories.dinein.checkout

import javax.inject.Inject
import javax.inject.Singleton

/** The table that a dine-in order is for, per restaurant, for the app's run. */
@Singleton
class DineInOrderDetailsRepository @Inject constructor() {
    private val details = mutableMapOf<String, DineInOrderDetails>()

    fun getDineInOrderDetails(restaurantId: String): DineInOrderDetails? = synchronized(details) { details[restaurantId] }
}

/** The table a dine-in order is served at. */
class DineInOrderDetails(private val tableNumber: String) {

    /** The table, after [prefix]. */
    fun getTableInfo(prefix: String): String = prefix + tableNumber
}
