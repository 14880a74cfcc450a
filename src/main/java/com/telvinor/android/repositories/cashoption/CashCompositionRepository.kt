/*
 * Stores the cash payment option chosen for each restaurant in an in-memory key-value store. A
 * restaurant with no stored option gets ExactAmount.
 */
package com.telvinor.android.repositories.cashoption

import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.repositories.cashoption.datasource.SelectedCashCompositionMemoryDataSource
import com.telvinor.android.repositories.generic.KeyValueMemoryDataSource
import javax.inject.Inject

interface CashCompositionRepository {
    /** The cash option chosen for the restaurant; paying the exact amount until one is chosen. */
    fun getSelectedCashOption(restaurantId: String): CashPaymentOption
    /**
     * Overwrites any option stored earlier for the same restaurant.
     */
    fun setSelectedCashOption(restaurantId: String, option: CashPaymentOption)
}

/**
 * Keys each entry by a Parameters data class that wraps the restaurant id, so equal ids reach the
 * same entry.
 */
class CashCompositionRepositoryImpl @Inject constructor(
    private val dataSource: KeyValueMemoryDataSource<SelectedCashCompositionMemoryDataSource.Parameters, CashPaymentOption>
) : CashCompositionRepository {

    override fun getSelectedCashOption(restaurantId: String): CashPaymentOption =
        dataSource.get(SelectedCashCompositionMemoryDataSource.Parameters(restaurantId)) ?: CashPaymentOption.ExactAmount

    override fun setSelectedCashOption(restaurantId: String, option: CashPaymentOption) =
        dataSource.set(SelectedCashCompositionMemoryDataSource.Parameters(restaurantId), option)
}
