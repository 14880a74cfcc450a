/*
 * Fetches a restaurant's impressum from the web service. Each request builds a Retrofit client for
 * the restaurant id, and the answer arrives as ImpressumData inside a RequestResponse.
 */
package com.telvinor.android.repositories.impressum

import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repositories.shared.request.result.RequestResult
import javax.inject.Inject

/** A restaurant's impressum as the web service writes it. */
class ImpressumData : RequestResult() {
    /**
     * Each field stays null unless the answer fills it, and ImpressumRepository passes nulls on
     * unchanged.
     */
    var restaurantName: String? = null
    var companyName: String? = null
    var address: String? = null
    var registrationNumber: String? = null
}

class ImpressumRemoteDataSource @Inject constructor(
    private val requestHelper: RequestHelper
) : WsRequestDataSource<ImpressumRequestParameters, ImpressumData> {

    override suspend fun request(params: ImpressumRequestParameters): RequestResponse<ImpressumData> =
        requestResult(requestHelper.getRetrofitImpressum(params.restaurantId).create(ApiRequestManager::class.java))
}
