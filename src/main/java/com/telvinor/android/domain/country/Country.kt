package com.telvinor.android.domain.country

/**
 * A country the app serves: [sitecode] is its number at the web service, [isoCode] its ISO 3166
 * code, [recurringPaymentsEnabled] the payment method ids whose details can be saved there.
 */
data class Country(
    val sitecode: Int,
    val isoCode: String,
    val recurringPaymentsEnabled: Collection<Int> = emptyList()
)
