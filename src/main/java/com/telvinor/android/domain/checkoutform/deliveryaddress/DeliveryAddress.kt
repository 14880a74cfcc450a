/*
 * Holds a checkout delivery address. Street with house number and city are required, the postcode
 * may be null, and the remaining detail fields default to null. The one-field wrapper classes keep
 * these texts apart by type.
 */
package com.telvinor.android.domain.checkoutform.deliveryaddress

/**
 * A delivery address entered at checkout.
 */
data class DeliveryAddress(
    val userAddressId: String? = null,
    val streetAndHouseNumber: StreetAndHouseNumber,
    val postcode: Postcode?,
    val city: City,
    val companyName: String? = null,
    val entrance: String? = null,
    val stock: String? = null,
    val door: String? = null,
    val flatNumber: String? = null,
    val accessCode: String? = null,
    val floor: String? = null,
    val apartmentName: String? = null,
    val intercom: String? = null
)

data class StreetAndHouseNumber(val text: String)

data class Postcode(val text: String)

data class City(val text: String)
