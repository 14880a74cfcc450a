/*
 * Describes a restaurant's nullable delivery area: its minimum order value kept as text, its
 * delivery time, and its delivery costs per order-value range.
 */
package com.telvinor.android.domain.deliveryinfo.model

import java.math.BigDecimal

data class DeliveryAreaInfoDomainModel(
    val restaurantId: String,
    val deliveryArea: DeliveryAreaDomainModel?
)

data class DeliveryAreaDomainModel(
    val id: String,
    val mov: String,
    val deliveryTime: Int,
    val deliveryCostRanges: List<DeliveryCostRangeDomainModel>
)

data class DeliveryCostRangeDomainModel(
    val minimumOrderValue: BigDecimal,
    val maximumOrderValue: BigDecimal,
    val deliveryCost: BigDecimal
)
