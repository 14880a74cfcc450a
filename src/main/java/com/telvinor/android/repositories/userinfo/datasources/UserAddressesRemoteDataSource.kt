/*
 * Fetches the saved addresses of the user named in the parameters. The request helper builds a
 * Retrofit instance for that call, an ApiRequestManager service is created from it on each
 * request, and requestResult performs the call and wraps the answer with its status code and any
 * error.
 */
package com.telvinor.android.repositories.userinfo.datasources

import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repositories.userinfo.models.UserAddressesData
import javax.inject.Inject

/** The addresses saved in a logged-in user's account, from the web service. */
class UserAddressesRemoteDataSource @Inject constructor(
    private val requestHelper: RequestHelper
) : WsRequestDataSource<UserInfoParameters, UserAddressesData> {

    override suspend fun request(params: UserInfoParameters): RequestResponse<UserAddressesData> =
        requestResult(requestHelper.getRetrofitUserAddresses(params).create(ApiRequestManager::class.java))
}
