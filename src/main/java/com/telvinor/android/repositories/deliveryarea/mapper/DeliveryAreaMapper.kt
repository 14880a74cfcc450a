/*
 * Converts a delivery area between its data and domain forms. id, mov and deliveryTime are copied
 * unchanged. Each cost range goes through DeliveryCostRangeMapper one by one, so the list keeps
 * its length and order, and an empty list maps to an empty list.
 */
package com.telvinor.android.repositories.deliveryarea.mapper

import com.telvinor.android.DataMapper
import com.telvinor.android.domain.deliveryinfo.model.DeliveryAreaDomainModel
import com.telvinor.android.repositories.deliveryarea.model.DeliveryAreaDataModel

object DeliveryAreaMapper :
    DataMapper<DeliveryAreaDataModel, DeliveryAreaDomainModel> {
    override fun mapToDomain(data: DeliveryAreaDataModel): DeliveryAreaDomainModel {
        return DeliveryAreaDomainModel(
            id = data.id,
            mov = data.mov,
            deliveryTime = data.deliveryTime,
            deliveryCostRanges = data.deliveryCostRanges.map {
                // On this path each range's string amounts become BigDecimal values, with defaults
                // applied inside DeliveryCostRangeMapper.
                DeliveryCostRangeMapper.mapToDomain(it)
            }
        )
    }

    override fun mapToData(domain: DeliveryAreaDomainModel): DeliveryAreaDataModel {
        return DeliveryAreaDataModel(
            id = domain.id,
            mov = domain.mov,
            deliveryTime = domain.deliveryTime,
            deliveryCostRanges = domain.deliveryCostRanges.map {
                // On this path each range's amounts go back to plain-string form.
                DeliveryCostRangeMapper.mapToData(it)
            }
        )
    }
}
