/*
 * Copies a search dish from the API model into the data model field by field. Its optional
 * delivery estimate is converted by EtaApiMapper.
 */
package com.telvinor.android.bff.search.mapper

import com.telvinor.android.bff.search.model.DishApiModel
import com.telvinor.android.data.search.model.DishDataModel
import javax.inject.Inject

class DishApiMapper @Inject constructor(
    private val etaApiMapper: EtaApiMapper
) {

    /**
     * A dish without an estimate keeps eta as null.
     */
    fun mapToData(dish: DishApiModel): DishDataModel =
        DishDataModel(
            id = dish.id,
            name = dish.name,
            description = dish.description,
            price = dish.price,
            restaurantId = dish.restaurantId,
            restaurantName = dish.restaurantName,
            status = dish.status,
            eta = etaApiMapper.mapToData(dish.eta)
        )
}
