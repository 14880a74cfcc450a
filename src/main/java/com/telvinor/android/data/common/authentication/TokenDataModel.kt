/*
 * Pairs an access token with a refresh token.
 */
package com.telvinor.android.data.common.authentication

data class TokenDataModel(
    val accessToken: String,
    val refreshToken: String
)
