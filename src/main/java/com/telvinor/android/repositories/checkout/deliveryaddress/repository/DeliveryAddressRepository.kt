package com.telvinor.android.repositories.checkout.deliveryaddress.repository

import com.telvinor.android.repositories.checkout.deliveryaddress.model.DeliveryAddressDataModel
import javax.inject.Inject
import javax.inject.Singleton

/** The delivery address entered at checkout, one per delivery area and country, for the app's run. */
@Singleton
class DeliveryAddressRepository @Inject constructor() {
    private val addresses = mutableMapOf<Pair<String, String>, DeliveryAddressDataModel>()

    fun getAddress(deliveryAreaId: String, countryCode: String): DeliveryAddressDataModel? =
        synchronized(addresses) { addresses[deliveryAreaId to countryCode] }

    fun setAddress(address: DeliveryAddressDataModel) {
        synchronized(addresses) { addresses[address.deliveryAreaId to address.countryCode] = address }
    }
}
