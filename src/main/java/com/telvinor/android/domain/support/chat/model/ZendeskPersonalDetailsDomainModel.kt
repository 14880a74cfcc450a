/*
 * A person's full name, email address and phone number, none of them null.
 */
package com.telvinor.android.domain.support.chat.model

data class ZendeskPersonalDetailsDomainModel(
    val fullName: String,
    val emailAddress: String,
    val phoneNumber: String
)
