/*
 * Maps stored personal details into the checkout form's domain model.
 */
package com.telvinor.android.core.checkout.form.personaldetails.mapper

import com.telvinor.android.domain.checkoutform.personaldetails.EmailAddress
import com.telvinor.android.domain.checkoutform.personaldetails.FullName
import com.telvinor.android.domain.checkoutform.personaldetails.PersonalDetails
import com.telvinor.android.domain.checkoutform.personaldetails.PhoneNumber
import com.telvinor.android.repositories.checkout.personaldetails.model.PersonalDetailsDataModel
import javax.inject.Inject

class PersonalDetailsMapper @Inject constructor() {
    /**
     * Each raw field is wrapped as it stands, with no trimming or validation; the validators check
     * the resulting values.
     */
    fun mapToDomainModel(data: PersonalDetailsDataModel): PersonalDetails =
        PersonalDetails(FullName(data.fullName), EmailAddress(data.emailAddress), PhoneNumber(data.phoneNumber))
}
