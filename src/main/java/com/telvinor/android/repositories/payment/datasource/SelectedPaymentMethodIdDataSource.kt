package com.telvinor.android.repositories.payment.datasource

import com.telvinor.android.repositories.sharedprefs.Prefs
import javax.inject.Inject

interface SelectedPaymentMethodIdDataSource {
    fun get(): Int?
    fun set(id: Int?)
}

/** Keeps the chosen payment method id in the payment preferences, so it outlives the app's run. */
class SelectedPaymentMethodIdLocalDataSource @Inject constructor(
    private val prefs: Prefs.Payment
) : SelectedPaymentMethodIdDataSource {
    override fun get(): Int? = prefs.selectedPaymentMethodId
    override fun set(id: Int?) {
        prefs.selectedPaymentMethodId = id
    }
}
