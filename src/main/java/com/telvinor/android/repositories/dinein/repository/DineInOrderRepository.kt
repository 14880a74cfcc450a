package com.telvinor.android.repositories.dinein.repository

import javax.inject.Inject
import javax.inject.Singleton

/** The numbers of the orders placed for dine-in, for the app's run. */
@Singleton
class DineInOrderRepository @Inject constructor() {
    private val orderNumbers = mutableSetOf<String>()

    fun saveDineInOrder(orderNumber: String) {
        synchronized(orderNumbers) { orderNumbers.add(orderNumber) }
    }
}
