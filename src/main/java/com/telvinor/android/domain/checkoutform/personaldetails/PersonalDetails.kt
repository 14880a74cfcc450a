package com.telvinor.android.domain.checkoutform.personaldetails

/**
 * The customer's personal details entered at checkout.
 */
data class PersonalDetails(val fullName: FullName, val emailAddress: EmailAddress, val phoneNumber: PhoneNumber)

data class FullName(val text: String)

data class EmailAddress(val text: String)

data class PhoneNumber(val text: String)
