/*
 * Matches restaurant status text against the domain status names exactly, including case. Any text
 * that matches none of them, including an empty string, becomes UNKNOWN.
 */
package com.telvinor.android.data.search.mapper

import com.telvinor.android.domain.search.models.RestaurantStatusDomainModel
import javax.inject.Inject

class RestaurantStatusDataMapper @Inject constructor() {

    fun mapToDomain(status: String): RestaurantStatusDomainModel =
        RestaurantStatusDomainModel.values().firstOrNull { it.name == status } ?: RestaurantStatusDomainModel.UNKNOWN
}
