/*
 * Runs the name, email and phone validators over one set of personal details and gathers their
 * results.
 */
package com.telvinor.android.core.checkout.form.personaldetails.validator

import com.telvinor.android.domain.checkoutform.personaldetails.PersonalDetails
import com.telvinor.android.domain.checkoutform.validation.PersonalDetailsValidation
import javax.inject.Inject

/**
 * Every call returns three results, one per field, even when several fail, so a caller can show
 * every error at once.
 */
class PersonalDetailsValidator @Inject constructor(
    private val fullNameValidator: FullNameValidator,
    private val emailAddressValidator: EmailAddressValidator,
    private val phoneNumberValidator: PhoneNumberValidator,
) {
    /** The results in the order name, email address, phone number. */
    fun validate(personalDetails: PersonalDetails): List<PersonalDetailsValidation> = listOf(
        fullNameValidator.validate(personalDetails.fullName),
        emailAddressValidator.validate(personalDetails.emailAddress),
        phoneNumberValidator.validate(personalDetails.phoneNumber),
    )
}
