package com.telvinor.android.domain.support.chat.model

/**
 * The support chat's credentials for a country.
 */
data class ZendeskCredentialsDomainModel(
    val accountKey: String,
    val appIdentifier: String,
    val department: String,
    val scooberDepartment: String,
    val tags: List<String>?,
)
