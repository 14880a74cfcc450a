/*
 * Turns a dish from the data layer into a domain dish. Plain fields such as id, name, the nullable
 * description and the BigDecimal price are copied unchanged. The status text is passed to the
 * status mapper, which returns UNKNOWN for text it cannot match, and the optional ETA is passed to
 * the ETA mapper, which returns null for null.
 */
package com.telvinor.android.data.search.mapper

import com.telvinor.android.data.search.model.DishDataModel
import com.telvinor.android.domain.search.models.DishDomainModel
import javax.inject.Inject

class DishDataMapper @Inject constructor(
    private val dishStatusDataMapper: DishStatusDataMapper,
    private val etaDataMapper: EtaDataMapper
) {

    fun mapToDomain(dish: DishDataModel): DishDomainModel =
        DishDomainModel(
            id = dish.id,
            name = dish.name,
            description = dish.description,
            price = dish.price,
            restaurantId = dish.restaurantId,
            restaurantName = dish.restaurantName,
            status = dishStatusDataMapper.mapToDomain(dish.status),
            eta = etaDataMapper.mapToDomain(dish.eta)
        )
}
