/*
 * Copies a cuisine's id and name into the domain model field for field, without changing or
 * checking either value.
 */
package com.telvinor.android.data.search.mapper

import com.telvinor.android.data.search.model.CuisineDataModel
import com.telvinor.android.domain.search.models.CuisineDomainModel
import javax.inject.Inject

class CuisineDataMapper @Inject constructor() {

    fun mapToDomain(cuisine: CuisineDataModel): CuisineDomainModel = CuisineDomainModel(cuisine.id, cuisine.name)
}
