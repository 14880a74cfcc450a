/*
 * The answer of the token refresh call: a new auth token and refresh token.
 */
package com.telvinor.android.bff.authentication.model

data class RefreshTokenApiModel(
    val authToken: String,
    val refreshToken: String
)
