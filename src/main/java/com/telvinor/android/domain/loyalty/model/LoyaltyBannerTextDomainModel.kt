/*
 * Text reference with colour and style strings, located by page, section and key.
 */
package com.telvinor.android.domain.loyalty.model

data class LoyaltyBannerTextDomainModel(
    val color: String,
    val style: String,
    val page: String,
    val section: String,
    val key: String,
)
