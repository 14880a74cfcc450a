/*
 * Fetches which payment methods have saved details for the user or client in the parameters,
 * answered as RecurringPaymentData.
 */
package com.telvinor.android.repositories.recurringpayment.datasource

import com.telvinor.android.repositories.recurringpayment.model.GetRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.RecurringPaymentData
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.shared.request.RequestHelper
import javax.inject.Inject

/**
 * Keeps nothing itself; RecurringPaymentMemoryDataSource is a separate store keyed by the same
 * parameters.
 */
class RecurringPaymentRemoteDataSource @Inject constructor(
    private val requestHelper: RequestHelper
) : WsRequestDataSource<GetRecurringPaymentParameters, RecurringPaymentData> {

    /**
     * A new ApiRequestManager per call, built from the status Retrofit instance for these
     * parameters.
     */
    override suspend fun request(params: GetRecurringPaymentParameters): RequestResponse<RecurringPaymentData> =
        requestResult(requestHelper.getRetrofitRecurringPaymentsStatus(params).create(ApiRequestManager::class.java))
}
