package com.telvinor.android.domain.menurules.repository

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.domain.menurules.MenuRulesRequestParameters
import com.telvinor.android.domain.menurules.model.MenuRulesDomainModel

interface MenuRulesRepository {
    /** Throws the request's RequestError when the rules cannot be had. */
    suspend fun getMenuRules(params: MenuRulesRequestParameters, cachePolicy: CachePolicy): MenuRulesDomainModel
}
