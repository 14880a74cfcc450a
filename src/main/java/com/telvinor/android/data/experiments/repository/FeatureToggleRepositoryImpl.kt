package com.telvinor.android.data.experiments.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository
import com.telvinor.android.domain.loyalty.model.LoyaltyBannerDomainModel
import com.telvinor.android.domain.support.chat.model.ZendeskCredentialsDomainModel
import javax.inject.Inject

/**
 * The feature toggles of each country, read from feature_toggles.json, which ships with the app
 * and holds one configuration per country ISO code. A country or toggle that the file lacks gives
 * null.
 */
class FeatureToggleRepositoryImpl @Inject constructor() : FeatureToggleRepository {

    override fun getChatConfiguration(isoCode: String): ZendeskCredentialsDomainModel? =
        toggle(isoCode, "chatConfiguration", ZendeskCredentialsDomainModel::class.java)

    override fun getLoyaltyBannerContent(isoCode: String): LoyaltyBannerDomainModel? =
        toggle(isoCode, "loyaltyBanner", LoyaltyBannerDomainModel::class.java)

    override fun getEtaRangeEnabled(isoCode: String): Boolean? =
        toggle(isoCode, "etaRangeEnabled", Boolean::class.javaObjectType)

    private fun <T> toggle(isoCode: String, name: String, type: Class<T>): T? =
        countries.getAsJsonObject(isoCode.lowercase())?.get(name)?.let { gson.fromJson(it, type) }

    private companion object {
        val gson = Gson()
        val countries: JsonObject by lazy {
            val stream = FeatureToggleRepositoryImpl::class.java.getResourceAsStream("/feature_toggles.json")
                ?: error("feature_toggles.json is missing")
            stream.bufferedReader().use { JsonParser.parseReader(it).asJsonObject }
        }
    }
}
