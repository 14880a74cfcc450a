/*
 * Checks a voucher code against the web service and maps the outcome into a RequestResponse.
 * request builds a Retrofit service from the parameters through RequestHelper, awaits its deferred
 * call and hands the HTTP response to processResult, which separates success responses from error
 * responses. Failures other than cancellation come back as a code -1 response instead of being
 * thrown.
 */
package com.telvinor.android.repositories.voucher.datasource

import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requests.RequestErrorParser
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repositories.shared.request.result.RequestResult
import com.telvinor.android.repositories.voucher.parser.VoucherData

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.Response

class VoucherRemoteDataSource @Inject constructor(
    private val requestHelper: RequestHelper,
) : WsRequestDataSource<VoucherParameters, VoucherData> {

    override suspend fun request(params: VoucherParameters): RequestResponse<VoucherData> {
        // Every parameter is sent as a string: sitecode is stringified, nulls become empty
        // strings, and product ids ["a", "b"] become "a;b".
        val call = requestHelper.getRetrofitCheckVoucher(
            params.voucherCode,
            params.country.sitecode.toString(),
            params.restaurantId,
            params.emailAddress ?: "",
            params.clientId ?: "",
            params.productIds.joinToString(";")
        ).create(ApiRequestManager::class.java)

        return try {
            processResult(call.deferred.await())
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            // Any other thrown failure is returned as a response with code -1 and the parsed
            // error, rather than propagating to the caller. Cancellation propagates.
            RequestResponse(-1, requestError = RequestErrorParser.parse(throwable))
        }
    }

    /**
     * Retrofit counts 2xx codes as successful. For those, successBody is set only when the body is
     * a VoucherData, and any requestError in the body is converted as well, so a 200 can carry a
     * voucher, an error, both or neither.
     */
    private fun processResult(response: Response<RequestResult>): RequestResponse<VoucherData> {
        val code = response.code()
        return if (response.isSuccessful) {
            // A null body makes this cast throw, and because processResult runs inside request's
            // try, the catch there turns that into a -1 response.
            val body = response.body() as RequestResult
            RequestResponse(
                code,
                successBody = body as? VoucherData,
                requestError = body.requestError?.let { convertRequestError(it) },
                networkResponse = null,
                headers = response.headers()
            )
        } else {
            // A non-2xx response, such as a 404, keeps only its code and raw errorBody, and no
            // success body is passed.
            RequestResponse(
                code,
                errorBody = response.errorBody()
            )
        }
    }
}
