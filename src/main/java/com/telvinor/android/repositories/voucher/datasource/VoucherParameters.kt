/*
 * Inputs for a voucher check request; the remote source sends a null email or client id as an
 * empty string and joins productIds with semicolons.
 */
package com.telvinor.android.repositories.voucher.datasource

import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.service.IRequestParameters

data class VoucherParameters(
    val voucherCode: String,
    val restaurantId: String,
    val country: Country,
    val emailAddress: String?,
    val clientId: String?,
    val productIds: List<String>
) : IRequestParameters
