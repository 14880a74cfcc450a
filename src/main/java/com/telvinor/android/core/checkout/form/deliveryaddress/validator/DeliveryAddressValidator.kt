/*
 * Validates one delivery address by handing each field to its own injected validator and
 * collecting the outcomes as a list in street, postcode, city order, with null entries removed.
 */
package com.telvinor.android.core.checkout.form.deliveryaddress.validator

import com.telvinor.android.domain.checkoutform.deliveryaddress.DeliveryAddress
import com.telvinor.android.domain.checkoutform.validation.DeliveryAddressValidation
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.restaurant.model.Restaurant

import javax.inject.Inject

class DeliveryAddressValidator @Inject constructor(
    private val streetAndHouseNumberValidator: StreetAndHouseNumberValidator,
    private val postcodeValidator: PostcodeValidator,
    private val cityValidator: CityValidator
) {
    /**
     * The restaurant and selected location are only passed on to the postcode check.
     */
    fun validate(
        deliveryAddress: DeliveryAddress,
        country: Country,
        restaurant: Restaurant? = null,
        selectedLocation: SelectedLocation? = null
    ) = mutableListOf<DeliveryAddressValidation?>().apply {
        add(streetAndHouseNumberValidator.validate(deliveryAddress.streetAndHouseNumber, country.isoCode))
        // A null postcode skips the postcode check, and the null added here is removed by
        // filterNotNull, so the list then holds at most two results.
        add(
            deliveryAddress.postcode?.let {
                postcodeValidator.validate(it, country, restaurant, selectedLocation)
            }
        )
        add(
            cityValidator.validate(deliveryAddress.city)
        )
    }.filterNotNull()
}
