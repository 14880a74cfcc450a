package com.telvinor.android.domain.impressum.model

/**
 * A restaurant's legal information (its impressum), as the web service gives it.
 */
data class ImpressumDomainModel(
    val restaurantName: String?,
    val companyName: String?,
    val address: String?,
    val registrationNumber: String?
)
