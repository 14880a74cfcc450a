/*
 * Maps one checkout-form validation result to the localized error text for its field, or to null
 * when no text should be shown. Each VALID constant returns null, and each error constant reads
 * one string by three-part key through getText.
 */
package com.telvinor.android.checkout.overview.uimapper

import com.telvinor.android.common.TextProvider.get as getText
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.CityValidator
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.PostcodeValidator
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.StreetAndHouseNumberValidator
import com.telvinor.android.core.checkout.form.personaldetails.validator.EmailAddressValidator
import com.telvinor.android.core.checkout.form.personaldetails.validator.FullNameValidator
import com.telvinor.android.core.checkout.form.personaldetails.validator.PhoneNumberValidator
import com.telvinor.android.domain.checkoutform.validation.CheckoutFormValidation
import javax.inject.Inject

class ValidationErrorUiMapper @Inject constructor() {

    /**
     * Matches constants from six validators by equality in a single when. The else branch also
     * returns null, so any value not listed, including a constant newly added to one of these
     * validators, shows no text rather than failing.
     */
    @Suppress("ComplexMethod")
    fun map(validation: CheckoutFormValidation): String? {
        return when (validation) {
            FullNameValidator.Validation.VALID -> null
            FullNameValidator.Validation.ERROR_EMPTY -> getText("checkout2", "personal_details", "error_name_empty")
            EmailAddressValidator.Validation.VALID -> null
            EmailAddressValidator.Validation.ERROR_EMPTY -> getText("checkout2", "personal_details", "error_email_empty")
            EmailAddressValidator.Validation.ERROR_INVALID_FORMAT -> getText("checkout2", "personal_details", "error_email_invalid")
            PhoneNumberValidator.Validation.VALID -> null
            PhoneNumberValidator.Validation.ERROR_EMPTY -> getText("checkout2", "personal_details", "error_phone_empty")
            StreetAndHouseNumberValidator.Validation.VALID -> null
            StreetAndHouseNumberValidator.Validation.ERROR_EMPTY -> getText("checkout2", "delivery_address", "error_address_empty")
            // A street entry without a house number reads its text from the location section
            // instead of the checkout2 keys used by the other cases.
            StreetAndHouseNumberValidator.Validation.ERROR_NO_HOUSENUMBER -> getText("location", "dialog", "house_number_required")
            PostcodeValidator.Validation.VALID -> null
            PostcodeValidator.Validation.ERROR_EMPTY -> getText("checkout2", "delivery_address", "error_postcode_empty")
            PostcodeValidator.Validation.ERROR_INVALID_FORMAT -> getText("checkout2", "delivery_address", "error_postcode_invalid")
            // The postcode has three separate failures (empty, invalid format, outside the
            // delivery area), and each maps to its own text.
            PostcodeValidator.Validation.ERROR_OUTSIDE_DELIVERY_AREA -> getText("checkout2", "delivery_address", "error_postcode_outside_delivery_area")
            CityValidator.Validation.VALID -> null
            CityValidator.Validation.ERROR_EMPTY -> getText("checkout2", "delivery_address", "error_city_empty")
            else -> null
        }
    }
}
