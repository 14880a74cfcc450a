/*
 * Exposes Country's flags and currency code through extensions that just return its fields.
 */
package com.telvinor.android.repositories.config.country

import com.telvinor.android.domain.country.Country

fun Country.hasPostcodeInput(): Boolean = postcodeInput

val Country.isPolygonOnly: Boolean get() = polygonOnly

fun Country.getCurrencyCode(): String = currencyCode

fun Country.shouldShowNotePlaceholder(): Boolean = showNotePlaceholder
