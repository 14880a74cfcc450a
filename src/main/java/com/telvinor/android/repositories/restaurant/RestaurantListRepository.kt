package com.telvinor.android.repositories.restaurant

import javax.inject.Inject

/** The restaurant list (bound by RestaurantModule; nothing in this app reads it yet). */
interface RestaurantListRepository

class RestaurantListRepositoryImpl @Inject constructor() : RestaurantListRepository
