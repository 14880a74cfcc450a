package com.telvinor.android.domain.loyalty.model

/**
 * The banner's background colour as a raw string, with its background image by name.
 */
data class LoyaltyBannerBackgroundDomainModel(
    val color: String,
    val icon: String,
)
