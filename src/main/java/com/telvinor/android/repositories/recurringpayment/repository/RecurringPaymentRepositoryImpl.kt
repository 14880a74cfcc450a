/*
 * Serves recurring payment status from an in-memory cache keyed by the request parameters, and
 * falls back to a remote call depending on the cache policy. Only successful remote bodies are
 * stored. Deleting a payment goes remote and then evicts the cached status built from the same
 * user fields, so a later cached read refetches. A separate single-value memory source holds a
 * saved recurring payment id, apart from the status cache.
 */
package com.telvinor.android.repositories.recurringpayment.repository

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.repositories.generic.ValueMemoryDataSource
import com.telvinor.android.repositories.recurringpayment.datasource.RecurringPaymentMemoryDataSource
import com.telvinor.android.repositories.recurringpayment.model.DeleteRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.GetRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.RecurringPaymentData
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.shared.request.result.GenericOkResult

import javax.inject.Inject

class RecurringPaymentRepositoryImpl @Inject constructor(
    private val recurringPaymentRemoteDataSource: WsRequestDataSource<GetRecurringPaymentParameters, RecurringPaymentData>,
    private val deleteRecurringPaymentRemoteDataSource: WsRequestDataSource<DeleteRecurringPaymentParameters, GenericOkResult>,
    private val savedRecurringPaymentMemoryDataSource: ValueMemoryDataSource<Int>,
    private val memoryDataSource: RecurringPaymentMemoryDataSource
) : RecurringPaymentRepository {

    override suspend fun getRecurringPaymentsStatus(
        params: GetRecurringPaymentParameters,
        cachePolicy: CachePolicy
    ): RequestResponse<RecurringPaymentData> {
        // NEVER skips the cache for both reading and writing, while the other branches store any
        // successful remote body.
        return when (cachePolicy.type) {
            CachePolicy.Type.NEVER -> recurringPaymentRemoteDataSource.request(params)
            CachePolicy.Type.ALWAYS -> {
                memoryDataSource.get(params)?.let {
                    // A cache hit is wrapped with status code 304 and makes no network call.
                    RequestResponse(304, it)
                } ?: run {
                    val response = recurringPaymentRemoteDataSource.request(params)
                    response.successBody?.let {
                        memoryDataSource.set(params, it)
                    }
                    response
                }
            }
            CachePolicy.Type.CLEAR -> {
                // CLEAR hands back a cached value once and evicts it. For example, two CLEAR calls
                // in a row give 304 and then a remote fetch. A miss fetches and caches just like
                // ALWAYS.
                memoryDataSource.get(params)?.let { cacheResult ->
                    memoryDataSource.remove(params)
                    RequestResponse(304, cacheResult)
                } ?: run {
                    val response = recurringPaymentRemoteDataSource.request(params)
                    response.successBody?.let {
                        memoryDataSource.set(params, it)
                    }
                    response
                }
            }
            else -> {
                // Any other policy type always fetches remotely and refreshes the cache on
                // success.
                val response = recurringPaymentRemoteDataSource.request(params)
                response.successBody?.let {
                    memoryDataSource.set(params, it)
                }
                response
            }
        }
    }

    override suspend fun deleteRecurringPayment(params: DeleteRecurringPaymentParameters): RequestResponse<GenericOkResult> {
        val response = deleteRecurringPaymentRemoteDataSource.request(params)
        // Eviction happens whatever the delete outcome. The key is rebuilt from the delete fields,
        // with token passed as credentials, and it only clears an entry if it matches the key used
        // when the status was read.
        memoryDataSource.remove(
            GetRecurringPaymentParameters(
                clientId = params.clientId,
                username = params.username,
                credentials = params.token,
                isLoggedIn = params.isLoggedIn,
                country = params.country
            )
        )
        return response
    }

    override suspend fun clearRecurringPaymentsStatusCache() = memoryDataSource.clear()

    /**
     * The saved id is held apart from the status cache, so clearRecurringPaymentsStatusCache and
     * deleteRecurringPayment leave it untouched.
     */
    override suspend fun getSavedRecurringPaymentId(): Int? = savedRecurringPaymentMemoryDataSource.get()

    override suspend fun setSavedRecurringPaymentId(id: Int?) = savedRecurringPaymentMemoryDataSource.set(id)
}
