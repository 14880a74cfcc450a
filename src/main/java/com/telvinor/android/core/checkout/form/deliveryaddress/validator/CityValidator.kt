/*
 * Checks the city field of a delivery address and reports only whether it is blank.
 */
package com.telvinor.android.core.checkout.form.deliveryaddress.validator

import com.telvinor.android.domain.checkoutform.deliveryaddress.City
import com.telvinor.android.domain.checkoutform.validation.CheckoutFormValidation
import com.telvinor.android.domain.checkoutform.validation.DeliveryAddressValidation

import javax.inject.Inject

class CityValidator @Inject constructor() {
    fun validate(city: City): Validation =
        if (city.text.isBlank()) Validation.ERROR_EMPTY else Validation.VALID

    /**
     * Each result carries its OK or ERROR type, so callers can judge results from different
     * address validators alike.
     */
    enum class Validation(override val type: CheckoutFormValidation.Type) : DeliveryAddressValidation {
        VALID(CheckoutFormValidation.Type.OK),
        ERROR_EMPTY(CheckoutFormValidation.Type.ERROR),
    }
}
