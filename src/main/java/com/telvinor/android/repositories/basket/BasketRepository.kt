package com.telvinor.android.repositories.basket

import com.telvinor.android.deprecateddata.Basket
import javax.inject.Inject
import javax.inject.Singleton

interface BasketRepository {
    /** The restaurant's basket; an empty one until products are added to it. */
    fun getBasket(restaurantId: String): Basket
}

@Singleton
class BasketRepositoryImpl @Inject constructor() : BasketRepository {
    private val baskets = mutableMapOf<String, Basket>()

    @Synchronized
    override fun getBasket(restaurantId: String): Basket = baskets.getOrPut(restaurantId) { Basket() }
}
