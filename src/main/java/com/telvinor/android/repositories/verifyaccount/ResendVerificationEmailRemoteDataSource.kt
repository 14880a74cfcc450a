/*
 * Sends the request that resends the account verification email. The request helper builds a
 * Retrofit instance from the email, country and language parameters, an ApiRequestManager is
 * created from it, and requestResult performs the call and wraps the answer.
 */
package com.telvinor.android.repositories.verifyaccount

import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repositories.verifyaccount.model.ResendVerificationEmailDataModel
import com.telvinor.android.repositories.verifyaccount.model.ResendVerificationEmailRequestParameter
import javax.inject.Inject

class ResendVerificationEmailRemoteDataSource @Inject constructor(
    private val requestHelper: RequestHelper
) : WsRequestDataSource<ResendVerificationEmailRequestParameter, ResendVerificationEmailDataModel> {

    /**
     * The answer model carries the address the email went to, which ResendVerificationEmailMapper
     * turns into the domain value.
     */
    override suspend fun request(params: ResendVerificationEmailRequestParameter): RequestResponse<ResendVerificationEmailDataModel> =
        requestResult(requestHelper.getRetrofitResendVerificationEmail(params).create(ApiRequestManager::class.java))
}
