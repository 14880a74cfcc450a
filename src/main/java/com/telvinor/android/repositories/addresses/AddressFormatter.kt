package com.telvinor.android.repositories.addresses

import javax.inject.Inject

/** An address on one line in the way of its country; null when there is nothing to show. */
interface AddressFormatter {
    operator fun invoke(
        street: String?,
        houseNumber: String?,
        postcode: String? = null,
        city: String?,
        countryCode: String
    ): String?
}

/**
 * "Street 1, 1011 City"; in English-speaking countries (gb, ie, au, nz) the number comes first:
 * "1 Street, City 1011".
 */
class AddressFormatterImpl @Inject constructor() : AddressFormatter {
    override operator fun invoke(
        street: String?,
        houseNumber: String?,
        postcode: String?,
        city: String?,
        countryCode: String
    ): String? {
        val numberFirst = countryCode.lowercase() in listOf("gb", "ie", "au", "nz")
        val streetPart = (if (numberFirst) listOf(houseNumber, street) else listOf(street, houseNumber))
        val cityPart = if (numberFirst) listOf(city, postcode) else listOf(postcode, city)
        return listOf(streetPart, cityPart)
            .map { part -> part.filterNot { it.isNullOrBlank() }.joinToString(" ") }
            .filter { it.isNotEmpty() }
            .joinToString(", ")
            .ifEmpty { null }
    }
}
