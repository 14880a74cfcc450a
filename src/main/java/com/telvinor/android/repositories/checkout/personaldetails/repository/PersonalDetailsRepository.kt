/*
 * Keeps the checkout personal details as one immutable snapshot that each setter replaces with a
 * copy. It offers them two ways: as the raw model with empty strings, or as the domain interface's
 * properties with empty mapped to null.
 */
package com.telvinor.android.repositories.checkout.personaldetails.repository

import com.telvinor.android.repositories.checkout.personaldetails.model.PersonalDetailsDataModel
import javax.inject.Inject
import javax.inject.Singleton

/** The customer's personal details entered at checkout, for the app's run. */
@Singleton
class PersonalDetailsRepository @Inject constructor() :
    com.telvinor.android.domain.personaldetails.repositories.PersonalDetailsRepository {
    /**
     * Volatile, so a snapshot written on one thread is seen by readers on others. A reader holding
     * an earlier snapshot keeps it unchanged.
     */
    @Volatile
    private var details = PersonalDetailsDataModel("", "", "")

    override val fullName: String? get() = details.fullName.ifEmpty { null }

    override val emailAddress: String? get() = details.emailAddress.ifEmpty { null }

    override val phoneNumber: String? get() = details.phoneNumber.ifEmpty { null }

    fun getPersonalDetails(): PersonalDetailsDataModel = details

    fun setFullName(fullName: String) {
        details = details.copy(fullName = fullName)
    }

    fun setEmailAddress(emailAddress: String) {
        details = details.copy(emailAddress = emailAddress)
    }

    fun setPhoneNumber(phoneNumber: String) {
        details = details.copy(phoneNumber = phoneNumber)
    }
}
