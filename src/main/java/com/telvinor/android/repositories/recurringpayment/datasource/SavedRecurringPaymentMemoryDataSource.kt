package com.telvinor.android.repositories.recurringpayment.datasource

import com.telvinor.android.repositories.generic.ValueMemoryDataSource
import javax.inject.Inject

/**
 * The id of the payment method whose details the user chose to save with the next order.
 */
class SavedRecurringPaymentMemoryDataSource @Inject constructor() : ValueMemoryDataSource<Int>()
