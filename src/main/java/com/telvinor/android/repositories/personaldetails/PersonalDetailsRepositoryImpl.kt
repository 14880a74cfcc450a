package com.telvinor.android.repositories.personaldetails

import com.telvinor.android.domain.personaldetails.repositories.PersonalDetailsRepository
import javax.inject.Inject
import javax.inject.Singleton

/** The customer's personal details, kept for the app's run. */
@Singleton
class PersonalDetailsRepositoryImpl @Inject constructor() : PersonalDetailsRepository {
    @Volatile
    override var fullName: String? = null

    @Volatile
    override var emailAddress: String? = null

    @Volatile
    override var phoneNumber: String? = null
}
