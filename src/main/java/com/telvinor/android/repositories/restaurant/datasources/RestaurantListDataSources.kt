package com.telvinor.android.repositories.restaurant.datasources

import com.telvinor.android.repositories.restaurant.model.fallback.restaurantlist.RestaurantListItemLegacyConverter
import com.telvinor.android.repositories.shared.request.RequestHelper

/** The restaurant list's sources, built by RestaurantModule (nothing in this app reads them yet). */
class RestaurantListRemoteDataSource(
    private val requestHelper: RequestHelper,
    private val converter: RestaurantListItemLegacyConverter
)

class RestaurantListLocalDataSource

class MenuHeaderUrlLocalDataSource
