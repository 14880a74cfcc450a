/*
 * The order modes used in search parameters; unlike OrderMode, it has no combined
 * delivery-and-pickup value.
 */
package com.telvinor.android.domain.ordermode.model

enum class OrderModeDomainModel {
    DELIVERY,
    PICKUP,
    DINE_IN
}
