package com.telvinor.android.domain.personaldetails.repositories

/** The customer's personal details as last entered; null where none was given. */
interface PersonalDetailsRepository {
    val fullName: String?
    val emailAddress: String?
    val phoneNumber: String?
}
