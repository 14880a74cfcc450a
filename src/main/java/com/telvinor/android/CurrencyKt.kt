package com.telvinor.android

import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/** The amount in the country's currency, written in the language's notation ("€ 2,50" in Dutch). */
fun BigDecimal.asCurrencyString(country: Country, language: Language): String =
    NumberFormat.getCurrencyInstance(Locale(language.iso, country.isoCode.uppercase())).format(this)
