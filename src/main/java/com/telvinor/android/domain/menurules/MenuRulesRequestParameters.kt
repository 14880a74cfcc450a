/*
 * Names the country code and restaurant id whose menu rules are requested, passed on as
 * IRequestParameters.
 */
package com.telvinor.android.domain.menurules

import com.telvinor.android.repositories.service.IRequestParameters

data class MenuRulesRequestParameters(
    val countryCode: String,
    val restaurantId: String
) : IRequestParameters
