package com.telvinor.android.repositories.restaurant.model.fallback.restaurantlist

import javax.inject.Inject

class RestaurantListItemLegacyConverter @Inject constructor()
