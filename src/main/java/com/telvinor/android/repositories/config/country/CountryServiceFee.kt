/*
 * Reads Country's usesServiceFee flag through a getter-style extension function.
 */
package com.telvinor.android.repositories.config.country

import com.telvinor.android.domain.country.Country

fun Country.getUsesServiceFee(): Boolean = usesServiceFee
