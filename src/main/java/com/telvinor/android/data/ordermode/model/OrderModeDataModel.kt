/*
 * Data-layer order modes, matched case by case to the domain ones.
 */
package com.telvinor.android.data.ordermode.model

enum class OrderModeDataModel {
    DELIVERY,
    PICKUP,
    DINE_IN
}
