package com.telvinor.android.repositories.prefilladdress.model

/** The address that the customer's chosen location gives, to prefill the checkout with. */
data class PrefillAddress(
    val userAddressId: String? = null,
    val streetNameAndHouseNumber: String? = null,
    val postcode: String? = null,
    val city: String? = null,
) {
    val isComplete: Boolean
        get() = !streetNameAndHouseNumber.isNullOrBlank() && !postcode.isNullOrBlank() && !city.isNullOrBlank()
}
