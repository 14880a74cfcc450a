/*
 * Fetches the allowance through a Retrofit instance that RequestHelper sets up for the given
 * parameters; requestResult wraps the call into a RequestResponse.
 */
package com.telvinor.android.repositories.allowance.result

import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repositories.shared.request.result.RequestResult
import com.telvinor.android.repositories.userinfo.datasources.UserInfoParameters
import java.math.BigDecimal
import javax.inject.Inject

/** The company allowance (TakeawayPay) of a logged-in user. */
class AllowanceData : RequestResult() {
    /**
     * A new instance holds an empty id, a zero amount, no company name and available set to false
     * until its fields are set.
     */
    var id: String = ""
    var amount: BigDecimal = BigDecimal.ZERO
    var companyName: String? = null
    var available: Boolean = false
}

interface AllowanceRepository : WsRequestDataSource<UserInfoParameters, AllowanceData>

class AllowanceRemoteRepository @Inject constructor(
    private val requestHelper: RequestHelper
) : AllowanceRepository {

    /**
     * A new ApiRequestManager service is created for each request.
     */
    override suspend fun request(params: UserInfoParameters): RequestResponse<AllowanceData> =
        requestResult(requestHelper.getRetrofitAllowance(params).create(ApiRequestManager::class.java))
}
