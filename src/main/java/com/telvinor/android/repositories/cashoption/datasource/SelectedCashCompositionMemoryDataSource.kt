/*
 * Gives the cash option store its key type: Parameters, a data class whose equality on
 * restaurantId matches entries per restaurant.
 */
package com.telvinor.android.repositories.cashoption.datasource

import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.repositories.generic.KeyValueMemoryDataSource
import javax.inject.Inject

class SelectedCashCompositionMemoryDataSource @Inject constructor() :
    KeyValueMemoryDataSource<SelectedCashCompositionMemoryDataSource.Parameters, CashPaymentOption>() {

    data class Parameters(val restaurantId: String)
}
