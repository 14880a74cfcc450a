/*
 * Passes the resend request straight to the remote data source and returns its response unchanged.
 * Nothing is cached or mapped here, so turning the body into the domain model is left to the
 * caller.
 */
package com.telvinor.android.repositories.verifyaccount

import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.verifyaccount.model.ResendVerificationEmailDataModel
import com.telvinor.android.repositories.verifyaccount.model.ResendVerificationEmailRequestParameter
import javax.inject.Inject

class ResendVerificationEmailRepository @Inject constructor(
    private val remoteDataSource: ResendVerificationEmailRemoteDataSource
) {

    suspend fun resendVerificationEmail(
        params: ResendVerificationEmailRequestParameter
    ): RequestResponse<out ResendVerificationEmailDataModel> = remoteDataSource.request(params)
}
