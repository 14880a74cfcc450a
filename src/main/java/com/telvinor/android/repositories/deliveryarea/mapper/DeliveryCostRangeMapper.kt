/*
 * Converts a delivery cost range between a data form holding string amounts and a domain form
 * holding BigDecimal values. from maps to minimumOrderValue, until to maximumOrderValue and amount
 * to deliveryCost. Strings are read through BigDecimalTransform, and values are written back with
 * toPlainString, which never uses exponent notation.
 */
package com.telvinor.android.repositories.deliveryarea.mapper

import com.telvinor.android.DataMapper
import com.telvinor.android.domain.deliveryinfo.model.DeliveryCostRangeDomainModel
import com.telvinor.android.repositories.deliveryarea.model.DeliveryCostRangeDataModel
import com.telvinor.android.repositories.service.transforms.BigDecimalTransform
import java.math.BigDecimal

object DeliveryCostRangeMapper :
    DataMapper<DeliveryCostRangeDataModel, DeliveryCostRangeDomainModel> {

    /**
     * This is a getter with no backing field, so each access builds a new BigDecimalTransform, and
     * one mapToDomain call creates three of them.
     */
    private val bigDecimalTransform: BigDecimalTransform
        get() = BigDecimalTransform()

    /**
     * Any amount that the transform reads as null becomes BigDecimal.ZERO, so a missing bound maps
     * to 0.
     */
    override fun mapToDomain(data: DeliveryCostRangeDataModel): DeliveryCostRangeDomainModel {
        return DeliveryCostRangeDomainModel(
            minimumOrderValue = bigDecimalTransform.read(data.from) ?: BigDecimal.ZERO,
            maximumOrderValue = bigDecimalTransform.read(data.until) ?: BigDecimal.ZERO,
            deliveryCost = bigDecimalTransform.read(data.amount) ?: BigDecimal.ZERO
        )
    }

    /**
     * toPlainString keeps the scale, so 2.50 is written as "2.50" and 1E+1 is written as "10".
     */
    override fun mapToData(domain: DeliveryCostRangeDomainModel): DeliveryCostRangeDataModel {
        return DeliveryCostRangeDataModel(
            from = domain.minimumOrderValue.toPlainString(),
            until = domain.maximumOrderValue.toPlainString(),
            amount = domain.deliveryCost.toPlainString()
        )
    }
}
