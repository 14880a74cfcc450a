package com.telvinor.android.repositories.recurringpayment.datasource

import com.telvinor.android.repositories.generic.KeyValueMemoryDataSource
import com.telvinor.android.repositories.recurringpayment.model.GetRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.RecurringPaymentData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The recurring-payment status cache, one entry per user and country.
 */
@Singleton
class RecurringPaymentMemoryDataSource @Inject constructor() :
    KeyValueMemoryDataSource<GetRecurringPaymentParameters, RecurringPaymentData>()
