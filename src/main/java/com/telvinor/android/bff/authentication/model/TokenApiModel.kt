/*
 * The answer of the token exchange call: an access token and its refresh token.
 */
package com.telvinor.android.bff.authentication.model

data class TokenApiModel(
    val accessToken: String,
    val refreshToken: String
)
