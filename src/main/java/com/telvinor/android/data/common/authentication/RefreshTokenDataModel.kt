/*
 * Holds a new auth token together with its refresh token.
 */
package com.telvinor.android.data.common.authentication

data class RefreshTokenDataModel(
    val authToken: String,
    val refreshToken: String
)
