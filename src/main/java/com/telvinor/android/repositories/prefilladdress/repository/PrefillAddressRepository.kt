package com.telvinor.android.repositories.prefilladdress.repository

import com.telvinor.android.repositories.prefilladdress.model.PrefillAddress
import javax.inject.Inject
import javax.inject.Singleton

/** The address of the customer's chosen location, set when the location is chosen. */
@Singleton
class PrefillAddressRepository @Inject constructor() {
    @Volatile
    private var address: PrefillAddress? = null

    fun getPrefillAddress(): PrefillAddress? = address

    fun setPrefillAddress(address: PrefillAddress?) {
        this.address = address
    }
}
