package com.telvinor.android.domain.loyalty.model

/**
 * The banner's icon by name, with its tint colour as a raw string.
 */
data class LoyaltyBannerIconDomainModel(
    val value: String,
    val tint: String,
)
