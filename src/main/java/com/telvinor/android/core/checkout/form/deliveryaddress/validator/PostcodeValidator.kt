/*
 * Checks a postcode against the country's rules and, when a restaurant is given, against its
 * delivery area, returning one Validation value. The checks run only for countries with postcode
 * input that are not polygon-only; otherwise the result is VALID. An empty postcode wins over a
 * format error, which wins over an area error.
 */
package com.telvinor.android.core.checkout.form.deliveryaddress.validator

import com.telvinor.android.domain.checkoutform.deliveryaddress.Postcode
import com.telvinor.android.domain.checkoutform.validation.CheckoutFormValidation
import com.telvinor.android.domain.checkoutform.validation.DeliveryAddressValidation
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.config.country.hasPostcodeInput
import com.telvinor.android.repositories.config.country.isPolygonOnly
import com.telvinor.android.repositories.restaurant.model.Restaurant

import javax.inject.Inject

class PostcodeValidator @Inject constructor() {
    fun validate(
        postcode: Postcode,
        country: Country,
        restaurant: Restaurant? = null,
        selectedLocation: SelectedLocation? = null
    ): Validation {
        return if (
            country.hasPostcodeInput() &&
            !country.isPolygonOnly
        ) {
            val text = postcode.text
            val postcodeToDeliveryAreaId = country.postcodeToDeliveryAreaId(text)
            val isEmpty = text.isBlank()
            val isValidByRegex = country.strictPostcodeRegex.matches(text)

            // The selected location's area id (the parent area for subareas) is compared with the postcode's area id
            val selectDeliveryAreaIdMismatch = when (selectedLocation) {
                null -> null
                is SelectedLocation.Subarea -> selectedLocation.parentDeliveryAreaId
                else -> selectedLocation.deliveryAreaId
            }.let { it != postcodeToDeliveryAreaId }
            val hasDeliveryDetails =
                restaurant?.getDeliveryDetails(
                    SelectedLocation.Postcode(
                        postcodeToDeliveryAreaId
                    )
                ) != null
            // The postcode is outside the area only if it differs from the selected area and the
            // restaurant has no delivery details for the postcode's area. For example, selected
            // area A, postcode in B and a restaurant delivering to B give a mismatch of true and
            // details of true, so the postcode is in a valid area.
            val isInValidArea = !(selectDeliveryAreaIdMismatch && !hasDeliveryDetails)

            when {
                isEmpty -> Validation.ERROR_EMPTY
                !isValidByRegex -> Validation.ERROR_INVALID_FORMAT
                // Without a restaurant the let yields null, which is not equal to false, so the
                // area check never fails.
                restaurant?.let { isInValidArea } == false -> Validation.ERROR_OUTSIDE_DELIVERY_AREA
                else -> Validation.VALID
            }
        } else {
            Validation.VALID
        }
    }

    enum class Validation(override val type: CheckoutFormValidation.Type) : DeliveryAddressValidation {
        VALID(CheckoutFormValidation.Type.OK),
        ERROR_EMPTY(CheckoutFormValidation.Type.ERROR),
        ERROR_OUTSIDE_DELIVERY_AREA(CheckoutFormValidation.Type.ERROR),
        ERROR_INVALID_FORMAT(CheckoutFormValidation.Type.ERROR),
    }
}
