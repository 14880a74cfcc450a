/*
 * Checks the full-name field and reports only whether it is blank.
 */
package com.telvinor.android.core.checkout.form.personaldetails.validator

import com.telvinor.android.domain.checkoutform.personaldetails.FullName
import com.telvinor.android.domain.checkoutform.validation.CheckoutFormValidation
import com.telvinor.android.domain.checkoutform.validation.PersonalDetailsValidation
import javax.inject.Inject

class FullNameValidator @Inject constructor() {
    fun validate(fullName: FullName): Validation =
        if (fullName.text.isBlank()) Validation.ERROR_EMPTY else Validation.VALID

    /**
     * Values carry their OK or ERROR type and reach callers of PersonalDetailsValidator as
     * PersonalDetailsValidation.
     */
    enum class Validation(override val type: CheckoutFormValidation.Type) : PersonalDetailsValidation {
        VALID(CheckoutFormValidation.Type.OK),
        ERROR_EMPTY(CheckoutFormValidation.Type.ERROR),
    }
}
