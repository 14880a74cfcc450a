/*
 * Checks the email field: blank text counts as empty, and any other text must, once trimmed, fit a
 * simple address pattern.
 */
package com.telvinor.android.core.checkout.form.personaldetails.validator

import com.telvinor.android.domain.checkoutform.personaldetails.EmailAddress
import com.telvinor.android.domain.checkoutform.validation.CheckoutFormValidation
import com.telvinor.android.domain.checkoutform.validation.PersonalDetailsValidation
import javax.inject.Inject

class EmailAddressValidator @Inject constructor() {
    fun validate(emailAddress: EmailAddress): Validation = when {
        emailAddress.text.isBlank() -> Validation.ERROR_EMPTY
        !emailAddress.text.trim().matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) -> Validation.ERROR_INVALID_FORMAT
        else -> Validation.VALID
    }

    enum class Validation(override val type: CheckoutFormValidation.Type) : PersonalDetailsValidation {
        VALID(CheckoutFormValidation.Type.OK),
        ERROR_EMPTY(CheckoutFormValidation.Type.ERROR),
        ERROR_INVALID_FORMAT(CheckoutFormValidation.Type.ERROR),
    }
}
