package com.telvinor.android.domain.loyalty.model

/**
 * The loyalty banner of a country; the empty model means no banner.
 */
data class LoyaltyBannerDomainModel(
    val copy: LoyaltyBannerCopyDomainModel? = null,
    val position: Int? = null,
)
