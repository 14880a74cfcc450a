/*
 * Checks the street-and-house-number field: blank text counts as empty, and text without any digit
 * counts as lacking a house number.
 */
package com.telvinor.android.core.checkout.form.deliveryaddress.validator

import com.telvinor.android.domain.checkoutform.deliveryaddress.StreetAndHouseNumber
import com.telvinor.android.domain.checkoutform.validation.CheckoutFormValidation
import com.telvinor.android.domain.checkoutform.validation.DeliveryAddressValidation

import javax.inject.Inject

class StreetAndHouseNumberValidator @Inject constructor() {
    /** A house number is a digit anywhere in the text, in every country. */
    fun validate(streetAndHouseNumber: StreetAndHouseNumber, countryCode: String): Validation = when {
        // Blankness is tested first, so whitespace alone reports ERROR_EMPTY. "Main Street" gives
        // ERROR_NO_HOUSENUMBER and "Main Street 5b" is VALID.
        streetAndHouseNumber.text.isBlank() -> Validation.ERROR_EMPTY
        streetAndHouseNumber.text.none { it.isDigit() } -> Validation.ERROR_NO_HOUSENUMBER
        else -> Validation.VALID
    }

    enum class Validation(override val type: CheckoutFormValidation.Type) : DeliveryAddressValidation {
        VALID(CheckoutFormValidation.Type.OK),
        ERROR_EMPTY(CheckoutFormValidation.Type.ERROR),
        ERROR_NO_HOUSENUMBER(CheckoutFormValidation.Type.ERROR),
    }
}
