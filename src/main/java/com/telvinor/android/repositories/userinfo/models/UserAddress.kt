package com.telvinor.android.repositories.userinfo.models

import com.telvinor.android.repositories.shared.request.result.RequestResult

/** An address saved in a logged-in user's account. */
class UserAddress(
    val addressId: String? = null,
    val deliveryAreaId: String? = null,
    val streetAndHouseNumber: String? = null,
    val postcode: String? = null,
    val city: String? = null,
    val phoneNumber: String? = null,
)

/** The web service's answer with the user's saved addresses. */
class UserAddressesData : RequestResult() {
    var addresses: List<UserAddress> = emptyList()
}
