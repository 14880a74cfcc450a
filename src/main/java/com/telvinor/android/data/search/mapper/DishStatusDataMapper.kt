/*
 * Matches status text against the domain status names exactly, including case. Text that matches
 * none of them, such as a name spelled in lower case or an empty string, gives UNKNOWN instead of
 * an error.
 */
package com.telvinor.android.data.search.mapper

import com.telvinor.android.domain.search.models.DishStatusDomainModel
import javax.inject.Inject

class DishStatusDataMapper @Inject constructor() {

    fun mapToDomain(status: String): DishStatusDomainModel =
        DishStatusDomainModel.values().firstOrNull { it.name == status } ?: DishStatusDomainModel.UNKNOWN
}
