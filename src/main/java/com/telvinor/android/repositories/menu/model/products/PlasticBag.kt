package com.telvinor.android.repositories.menu.model.products

import com.telvinor.android.domain.ordermode.OrderMode
import java.math.BigDecimal

/** The bag fee a restaurant adds to every order in [orderMode]. */
class PlasticBag(
    val id: String,
    val name: String,
    val description: String?,
    val deliveryPrice: BigDecimal,
    val pickupPrice: BigDecimal,
    val orderMode: OrderMode
)
