/*
 * Fetches a restaurant's menu rules from the web service. MenuRulesRemoteDataSource builds a
 * Retrofit service for the country code and restaurant id in the parameters and hands it to
 * requestResult, which produces a RequestResponse around MenuRulesData.
 */
package com.telvinor.android.repositories.menurules

import com.telvinor.android.domain.menurules.MenuRulesRequestParameters
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repositories.shared.request.result.RequestResult
import javax.inject.Inject

/** A menu's rule names by product size id and by addition choice id, as the web service writes them. */
class MenuRulesData : RequestResult() {
    /**
     * Rule names keyed by product size id. The default is an empty map, not null.
     */
    var productRules: Map<String, List<String>> = emptyMap()
    /**
     * Rule names keyed by addition choice id, in the same form as productRules.
     */
    var additionRules: Map<String, List<String>> = emptyMap()
}

/**
 * Keeps no state, so each request goes to the web service; MenuRulesRepositoryImpl wraps this
 * source for caching.
 */
class MenuRulesRemoteDataSource @Inject constructor(
    private val requestHelper: RequestHelper
) : WsRequestDataSource<MenuRulesRequestParameters, MenuRulesData> {

    /**
     * A new ApiRequestManager is created on every call, from the Retrofit instance that
     * requestHelper builds for this country and restaurant.
     */
    override suspend fun request(params: MenuRulesRequestParameters): RequestResponse<MenuRulesData> =
        requestResult(requestHelper.getRetrofitMenuRules(params.countryCode, params.restaurantId).create(ApiRequestManager::class.java))
}
