/*
 * Reads and saves the chosen payment method id through SelectedPaymentMethodIdDataSource.
 */
package com.telvinor.android.repositories.payment

import com.telvinor.android.repositories.payment.datasource.SelectedPaymentMethodIdDataSource
import javax.inject.Inject

interface PaymentRepository {
    /**
     * Null when the data source has no id.
     */
    fun getSelectedPaymentMethodId(): Int?
    fun saveSelectedPaymentMethodId(id: Int)
}

class PaymentRepositoryImpl @Inject constructor(
    private val dataSource: SelectedPaymentMethodIdDataSource
) : PaymentRepository {
    override fun getSelectedPaymentMethodId(): Int? = dataSource.get()
    /**
     * Passes only non-null ids, though the data source's set also accepts null.
     */
    override fun saveSelectedPaymentMethodId(id: Int) = dataSource.set(id)
}
