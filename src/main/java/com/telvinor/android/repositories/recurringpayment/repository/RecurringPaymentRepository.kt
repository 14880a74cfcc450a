/*
 * Contract for reading and deleting recurring payment status, clearing its cached copy, and
 * keeping one saved recurring payment id that may be null.
 */
package com.telvinor.android.repositories.recurringpayment.repository

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.repositories.recurringpayment.model.DeleteRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.GetRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.RecurringPaymentData
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.shared.request.result.GenericOkResult

interface RecurringPaymentRepository {
    /**
     * Callers that omit cachePolicy get ALWAYS, and implementations inherit that default because a
     * Kotlin override cannot declare its own.
     */
    suspend fun getRecurringPaymentsStatus(
        params: GetRecurringPaymentParameters,
        cachePolicy: CachePolicy = CachePolicy(CachePolicy.Type.ALWAYS)
    ): RequestResponse<RecurringPaymentData>

    suspend fun deleteRecurringPayment(params: DeleteRecurringPaymentParameters): RequestResponse<GenericOkResult>

    suspend fun clearRecurringPaymentsStatusCache()
    /**
     * Getter and setter both allow null, so a null id can be stored and read back.
     */
    suspend fun getSavedRecurringPaymentId(): Int?
    suspend fun setSavedRecurringPaymentId(id: Int?)
}
