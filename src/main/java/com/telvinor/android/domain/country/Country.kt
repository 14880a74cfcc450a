package com.telvinor.android.domain.country

/**
 * A country the app serves: [sitecode] is its number at the web service, [isoCode] its ISO 3166
 * code, [recurringPaymentsEnabled] the payment method ids whose details can be saved there,
 * [platformName] the app's name there; with [usesServiceFee] payment costs are shown as a service fee.
 */
data class Country(
    val sitecode: Int,
    val isoCode: String,
    val recurringPaymentsEnabled: Collection<Int> = emptyList(),
    val platformName: String = "",
    val currencyCode: String = "EUR",
    val usesServiceFee: Boolean = false
)
