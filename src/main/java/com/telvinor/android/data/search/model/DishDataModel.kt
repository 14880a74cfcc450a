package com.telvinor.android.data.search.model

import java.math.BigDecimal

/**
 * status is the app API's text for it; the domain mapper turns it into a status.
 */
data class DishDataModel(
    val id: String,
    val name: String,
    val description: String?,
    val price: BigDecimal,
    val restaurantId: String,
    val restaurantName: String,
    val status: String,
    val eta: EtaDataModel?
)
