package com.telvinor.android.repositories.checkout.deliveryaddress.model

/** A delivery address as stored for one delivery area of one country. */
data class DeliveryAddressDataModel(
    val deliveryAreaId: String,
    val countryCode: String,
    val userAddressId: String? = null,
    val streetAndHouseNumber: String? = null,
    val postcode: String? = null,
    val city: String? = null,
    val companyName: String? = null,
)
