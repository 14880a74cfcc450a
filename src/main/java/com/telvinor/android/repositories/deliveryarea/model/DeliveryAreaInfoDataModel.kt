package com.telvinor.android.repositories.deliveryarea.model

import com.telvinor.android.repositories.shared.request.result.RequestResult

/**
 * A restaurant's delivery terms for one delivery area, as the web service writes them; no area
 * when the restaurant does not deliver there.
 */
data class DeliveryAreaInfoDataModel(
    val restaurantId: String,
    val deliveryArea: DeliveryAreaDataModel?
) : RequestResult()

/** [mov] is the minimum order value, [deliveryTime] the estimate in minutes. */
data class DeliveryAreaDataModel(
    val id: String,
    val mov: String,
    val deliveryTime: Int,
    val deliveryCostRanges: List<DeliveryCostRangeDataModel>
)

/** The delivery cost [amount] for orders [from] up to [until] (empty for no upper bound). */
data class DeliveryCostRangeDataModel(
    val from: String,
    val until: String,
    val amount: String
)
