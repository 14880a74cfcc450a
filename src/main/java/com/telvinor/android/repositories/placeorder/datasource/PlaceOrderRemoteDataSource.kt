package com.telvinor.android.repositories.placeorder.datasource

import com.telvinor.android.common.logs.TakeawayLog
import com.telvinor.android.repositories.placeorder.data.OrderDataModel
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requests.RequestErrorParser
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repositories.shared.request.result.RequestResult

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.Response

/**
 * Remote data source of a customer's orders.
 */
class PlaceOrderRemoteDataSource @Inject constructor(
    val requestHelper: RequestHelper,
) : WsRequestDataSource<PlaceOrderRequestParameters, OrderDataModel> {

    /**
     * Every Throwable from the call or processWsResponse is logged and returned as statusCode -1
     * with a parsed error, so this throws to the caller only when the caller is cancelled.
     */
    override suspend fun request(params: PlaceOrderRequestParameters): RequestResponse<out OrderDataModel> {
        val apiManager = requestHelper.getRetrofitPlaceOrder(params)
            .create(ApiRequestManager::class.java)
        return try {
            processWsResponse(apiManager.deferred.await())
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            TakeawayLog.log(throwable)
            RequestResponse(
                statusCode = -1,
                requestError = RequestErrorParser.parse(throwable),
            )
        }
    }

    private fun processWsResponse(response: Response<RequestResult>): RequestResponse<out OrderDataModel> {
        val code = response.code()
        return if (response.isSuccessful) {
            // A null body fails this cast and throws; request catches that and reports statusCode
            // -1.
            var result: RequestResult? = response.body() as RequestResult
            // A 2xx response can still carry an error in its body; only a non-null converted error
            // counts.
            val error = result?.requestError?.let { convertRequestError(it) }
            // proceed only if correct response and no errors
            // otherwise leave RequestResult null
            if (error != null) {
                // Callers never get a result and an error together.
                result = null
            }
            RequestResponse(
                statusCode = code,
                successBody = result as? OrderDataModel,
                requestError = error,
            )
        } else {
            // Non-2xx responses pass the raw error body through unparsed.
            RequestResponse(
                statusCode = code,
                errorBody = response.errorBody(),
            )
        }
    }

}
