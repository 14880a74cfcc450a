package com.telvinor.android.domain.config.model

/**
 * Where the customer orders to; [deliveryAreaId] names the restaurant delivery area it lies in.
 */
sealed class SelectedLocation {
    abstract val deliveryAreaId: String
    abstract val latitude: Double?
    abstract val longitude: Double?
    abstract val description: String?
    abstract val googlePlaceId: String?

    val hasValidCoordinates: Boolean
        get() = latitude != null && longitude != null && !(latitude == 0.0 && longitude == 0.0)

    data class Postcode(
        override val deliveryAreaId: String,
        override val latitude: Double? = null,
        override val longitude: Double? = null,
        override val description: String? = null,
        override val googlePlaceId: String? = null,
    ) : SelectedLocation()

    /** A part of a postcode area; [parentDeliveryAreaId] is the area it belongs to. */
    data class Subarea(
        override val deliveryAreaId: String,
        val parentDeliveryAreaId: String,
        override val latitude: Double? = null,
        override val longitude: Double? = null,
        override val description: String? = null,
        override val googlePlaceId: String? = null,
    ) : SelectedLocation()
}
