/*
 * References accessibility copy by page, section and key, with no styling.
 */
package com.telvinor.android.domain.loyalty.model

data class LoyaltyBannerAccessibilityTextDomainModel(
    val page: String,
    val section: String,
    val key: String,
)
