/*
 * Equality over all three fields makes this usable as a cache key: the same user with a new token
 * or country gets a separate entry.
 */
package com.telvinor.android.repositories.userinfo.datasources

import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.service.IRequestParameters

data class UserInfoParameters(
    val emailOrUserName: String,
    val token: String,
    val country: Country
) : IRequestParameters
