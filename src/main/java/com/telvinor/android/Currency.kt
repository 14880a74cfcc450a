package com.telvinor.android

import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The amount as money in the country's currency, written the way the language writes it.
 */
fun BigDecimal.asCurrencyString(country: Country, language: Language): String =
    NumberFormat.getCurrencyInstance(Locale(language.iso, country.isoCode.uppercase())).apply {
        currency = Currency.getInstance(country.currencyCode)
    }.format(this)

/** Zero for a missing amount. */
fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO
