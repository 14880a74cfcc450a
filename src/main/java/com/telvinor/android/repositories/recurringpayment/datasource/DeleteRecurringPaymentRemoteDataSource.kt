/*
 * Asks the web service to delete a saved recurring payment, answered by a GenericOkResult. It
 * keeps no state: requestHelper builds the Retrofit instance from the parameters, and
 * requestResult wraps the call.
 */
package com.telvinor.android.repositories.recurringpayment.datasource

import com.telvinor.android.repositories.recurringpayment.model.DeleteRecurringPaymentParameters
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repositories.shared.request.result.GenericOkResult
import javax.inject.Inject

/**
 * Has no cache and no retry; each request makes one call.
 */
class DeleteRecurringPaymentRemoteDataSource @Inject constructor(
    private val requestHelper: RequestHelper
) : WsRequestDataSource<DeleteRecurringPaymentParameters, GenericOkResult> {

    /**
     * Creates a new ApiRequestManager per call.
     */
    override suspend fun request(params: DeleteRecurringPaymentParameters): RequestResponse<GenericOkResult> =
        requestResult(requestHelper.getRetrofitDeleteRecurringPayment(params).create(ApiRequestManager::class.java))
}
