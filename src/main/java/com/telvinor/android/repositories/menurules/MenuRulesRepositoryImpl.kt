/*
 * Turns the web service's menu rules into a MenuRulesDomainModel through CachingRepository, whose
 * store is a new KeyValueMemoryDataSource; the caller's cache policy is passed on to fetch.
 * getMenuRules either returns the model or throws. Each rule name equal to ageRestriction becomes
 * a ProductAgeRestrictionDomainModel, and every other name stays a plain string.
 */
package com.telvinor.android.repositories.menurules

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.menurules.MenuRulesRequestParameters
import com.telvinor.android.domain.menurules.model.MenuRulesDomainModel
import com.telvinor.android.domain.menurules.model.ProductAgeRestrictionDomainModel
import com.telvinor.android.domain.menurules.repository.MenuRulesRepository
import com.telvinor.android.repositories.generic.CachingRepository
import com.telvinor.android.repositories.generic.KeyValueMemoryDataSource
import com.telvinor.android.repositories.service.RequestError
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so every injection shares the one store built in the constructor.
 */
@Singleton
class MenuRulesRepositoryImpl @Inject constructor(
    remoteDataSource: MenuRulesRemoteDataSource
) : CachingRepository<MenuRulesRequestParameters, MenuRulesData>(remoteDataSource, KeyValueMemoryDataSource()),
    MenuRulesRepository {

    override suspend fun getMenuRules(params: MenuRulesRequestParameters, cachePolicy: CachePolicy): MenuRulesDomainModel {
        // fetch may return null; the next line handles that.
        val response = fetch(params, cachePolicy)
        // Order of outcomes: a success body is used if present; otherwise the response's own
        // requestError is thrown; otherwise, with a null response or neither field set, a generic
        // RequestError is thrown.
        val data = response?.successBody ?: throw response?.requestError ?: RequestError(message = "No menu rules returned by WS.")
        // Both maps go through the same conversion, and their keys are kept unchanged.
        return MenuRulesDomainModel(data.productRules.toDomain(), data.additionRules.toDomain())
    }

    /**
     * Values become List<Any> because one list can mix strings and models. For example,
     * ["ageRestriction", "x"] becomes [ProductAgeRestrictionDomainModel, "x"], keeping the order.
     */
    private fun Map<String, List<String>>.toDomain(): Map<String, List<Any>> = mapValues { (_, rules) ->
        rules.map { if (it == AGE_RESTRICTION) ProductAgeRestrictionDomainModel() else it }
    }

    private companion object {
        /**
         * The rule name compared, exactly and case-sensitively, against each rule string.
         */
        const val AGE_RESTRICTION = "ageRestriction"
    }
}
