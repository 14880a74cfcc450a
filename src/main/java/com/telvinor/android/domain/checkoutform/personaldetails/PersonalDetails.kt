package com.telvinor.android.domain.checkoutform.personaldetails

/**
 * The customer's personal details entered at checkout.
 */
class PersonalDetails
