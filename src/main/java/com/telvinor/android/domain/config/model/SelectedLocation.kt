package com.telvinor.android.domain.config.model

/**
 * Where the customer orders to; [deliveryAreaId] names the restaurant delivery area it lies in.
 */
sealed class SelectedLocation {
    abstract val deliveryAreaId: String

    data class Postcode(override val deliveryAreaId: String) : SelectedLocation()
}
