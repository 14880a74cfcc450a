package com.telvinor.android.repositories.checkout.formmode.repository

import com.telvinor.android.repositories.checkout.formmode.model.CheckoutFormMode
import javax.inject.Inject
import javax.inject.Singleton

/** The checkout form mode chosen per country and delivery area, for the app's run. */
@Singleton
class CheckoutFormModeRepository @Inject constructor() {
    private val modes = mutableMapOf<Pair<String, String>, CheckoutFormMode>()

    fun get(countryCode: String, deliveryAreaId: String): CheckoutFormMode? =
        synchronized(modes) { modes[countryCode to deliveryAreaId] }

    fun set(countryCode: String, deliveryAreaId: String, formMode: CheckoutFormMode) {
        synchronized(modes) { modes[countryCode to deliveryAreaId] = formMode }
    }
}
