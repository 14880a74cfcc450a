package com.telvinor.android.domain.support.chat.model

data class ZendeskCredentialsDomainModel(
    val accountKey: String,
    val appIdentifier: String,
    val department: String,
    val scooberDepartment: String,
    val tags: List<String>?
)
