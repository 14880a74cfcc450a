package com.telvinor.android.domain.country

/**
 * A country the app serves: [sitecode] is its number at the web service, [isoCode] its ISO 3166
 * code, [recurringPaymentsEnabled] the payment method ids whose details can be saved there,
 * [platformName] the app's name there; with [usesServiceFee] payment costs are shown as a service fee.
 * A postcode's delivery area id is its first [deliveryAreaIdLength] letters and digits.
 */
data class Country(
    val sitecode: Int,
    val isoCode: String,
    val recurringPaymentsEnabled: Collection<Int> = emptyList(),
    val platformName: String = "",
    val countryInternalCode: String = sitecode.toString(),
    val currencyCode: String = "EUR",
    val postcodeInput: Boolean = true,
    val polygonOnly: Boolean = false,
    val postcodePattern: String = ".+",
    val deliveryAreaIdLength: Int = Int.MAX_VALUE,
    val showNotePlaceholder: Boolean = false,
    val testPostcodes: Collection<String>? = null,
    val autocompleteInfo: AutocompleteInfo = AutocompleteInfo(),
    val usesServiceFee: Boolean = false,
    val logoUrl: String? = null,
) {
    val strictPostcodeRegex: Regex get() = Regex(postcodePattern)

    fun postcodeToDeliveryAreaId(text: String): String =
        text.filter { it.isLetterOrDigit() }.uppercase().take(deliveryAreaIdLength)

    data class AutocompleteInfo(val googleAutocomplete: GoogleAutocomplete? = null)

    data class GoogleAutocomplete(val key: String)
}
