/*
 * Converts stored delivery addresses into the checkout form's domain model, and builds the stored
 * form from either a prefilled address or a saved user address. The prefill path to the domain
 * model goes through the data model, so both sources share the same null handling.
 */
package com.telvinor.android.core.checkout.form.deliveryaddress.mapper

import com.telvinor.android.domain.checkoutform.deliveryaddress.City
import com.telvinor.android.domain.checkoutform.deliveryaddress.DeliveryAddress
import com.telvinor.android.domain.checkoutform.deliveryaddress.Postcode
import com.telvinor.android.domain.checkoutform.deliveryaddress.StreetAndHouseNumber
import com.telvinor.android.repositories.checkout.deliveryaddress.model.DeliveryAddressDataModel
import com.telvinor.android.repositories.prefilladdress.model.PrefillAddress
import com.telvinor.android.repositories.userinfo.models.UserAddress
import javax.inject.Inject

class DeliveryAddressMapper @Inject constructor() {

    /**
     * A missing street or city becomes empty text, which the validators then report as empty. A
     * missing postcode stays null rather than becoming an empty Postcode.
     */
    fun toDomainModel(data: DeliveryAddressDataModel): DeliveryAddress = DeliveryAddress(
        userAddressId = data.userAddressId,
        streetAndHouseNumber = StreetAndHouseNumber(data.streetAndHouseNumber.orEmpty()),
        postcode = data.postcode?.let { Postcode(it) },
        city = City(data.city.orEmpty()),
        companyName = data.companyName,
    )

    fun toDomainModel(address: PrefillAddress, countryCode: String): DeliveryAddress =
        toDomainModel(toDataModel("", address, countryCode))

    fun toDataModel(deliveryAreaId: String, address: PrefillAddress, countryCode: String) = DeliveryAddressDataModel(
        deliveryAreaId = deliveryAreaId,
        countryCode = countryCode,
        userAddressId = address.userAddressId,
        streetAndHouseNumber = address.streetNameAndHouseNumber,
        postcode = address.postcode,
        city = address.city,
    )

    /**
     * A saved user address supplies its addressId as the userAddressId.
     */
    fun toDataModel(deliveryAreaId: String, address: UserAddress, countryCode: String) = DeliveryAddressDataModel(
        deliveryAreaId = deliveryAreaId,
        countryCode = countryCode,
        userAddressId = address.addressId,
        streetAndHouseNumber = address.streetAndHouseNumber,
        postcode = address.postcode,
        city = address.city,
    )
}
