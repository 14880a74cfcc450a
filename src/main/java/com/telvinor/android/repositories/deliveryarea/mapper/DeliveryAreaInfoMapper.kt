/*
 * Converts delivery-area info between its data and domain forms in both directions. The restaurant
 * id is copied as is, and the optional delivery area is handed to DeliveryAreaMapper only when
 * present, so a null area stays null either way.
 */
package com.telvinor.android.repositories.deliveryarea.mapper

import com.telvinor.android.DataMapper
import com.telvinor.android.domain.deliveryinfo.model.DeliveryAreaInfoDomainModel
import com.telvinor.android.repositories.deliveryarea.model.DeliveryAreaInfoDataModel

object DeliveryAreaInfoMapper :
    DataMapper<DeliveryAreaInfoDataModel, DeliveryAreaInfoDomainModel> {
    override fun mapToDomain(data: DeliveryAreaInfoDataModel): DeliveryAreaInfoDomainModel {
        return DeliveryAreaInfoDomainModel(
            restaurantId = data.restaurantId,
            deliveryArea = data.deliveryArea?.let { DeliveryAreaMapper.mapToDomain(it) }
        )
    }

    override fun mapToData(domain: DeliveryAreaInfoDomainModel): DeliveryAreaInfoDataModel {
        return DeliveryAreaInfoDataModel(
            restaurantId = domain.restaurantId,
            deliveryArea = domain.deliveryArea?.let { DeliveryAreaMapper.mapToData(it) }
        )
    }
}
