package com.telvinor.android.repositories.checkout.personaldetails.model

/** The personal details as entered at checkout; a field not entered yet is empty. */
data class PersonalDetailsDataModel(val fullName: String, val emailAddress: String, val phoneNumber: String)
