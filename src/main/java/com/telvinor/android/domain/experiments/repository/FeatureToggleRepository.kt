/*
 * Looks up chat, loyalty banner and ETA range settings keyed by an ISO code string; each getter is
 * nullable, so callers must handle absence.
 */
package com.telvinor.android.domain.experiments.repository

import com.telvinor.android.domain.loyalty.model.LoyaltyBannerDomainModel
import com.telvinor.android.domain.support.chat.model.ZendeskCredentialsDomainModel

interface FeatureToggleRepository {
    fun getChatConfiguration(isoCode: String): ZendeskCredentialsDomainModel?
    fun getLoyaltyBannerContent(isoCode: String): LoyaltyBannerDomainModel?
    fun getEtaRangeEnabled(isoCode: String): Boolean?
}
