/*
 * Describes a loyalty banner as an icon, a background and three text slots; the title, subtitle
 * and footer each pair styled text with a separate accessibility text reference.
 */
package com.telvinor.android.domain.loyalty.model

data class LoyaltyBannerCopyDomainModel(
    val icon: LoyaltyBannerIconDomainModel,
    val background: LoyaltyBannerBackgroundDomainModel,
    val title: LoyaltyBannerTextDomainModel,
    val titleAccessibility: LoyaltyBannerAccessibilityTextDomainModel,
    val subtitle: LoyaltyBannerTextDomainModel,
    val subtitleAccessibility: LoyaltyBannerAccessibilityTextDomainModel,
    val footer: LoyaltyBannerTextDomainModel,
    val footerAccessibility: LoyaltyBannerAccessibilityTextDomainModel,
)
